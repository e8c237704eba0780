/*
 * Base pager adapter: subclasses supply count, items and view matching, while the other hooks
 * default to no-ops, full-width pages, no titles and no saved state.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * Single extra observer, notified under this adapter's lock before the observable's registered
     * observers.
     */
    public DataSetObserver observer;

    public abstract void destroyItem(ViewPager pager, int position, Object object);

    public void finishUpdate(Object object) {
    }

    public float getPageWidth() {
        return 1.0f;
    }

    public Parcelable saveState() {
        return null;
    }

    public void startUpdate(ViewPager pager) {
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        // Returns -1 for every object unless overridden.
        return -1;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void prepareUpdate() {
    }

    public final void notifyDataSetChanged() {
        synchronized (this) {
            DataSetObserver dataSetObserver = this.observer;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        // Runs outside the lock, so registered observers are called without holding it.
        this.observable.notifyChanged();
    }
}
