package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A ViewPager2 page transformer (NoOpPageTransformer leaves pages as they are). */
public abstract class PageTransformerBase implements ViewPager2.PageTransformer {

    @Override
    public abstract void transformPage(View page, float position);
}
