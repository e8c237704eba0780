package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.quasalia.R;
import tv.quasalia.service.ApiCallback;
import tv.quasalia.service.ApiError;
import tv.quasalia.service.ApiRequest;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.MovieThumbnail;
import tv.quasalia.service.data.RecommendTagMovies;
import tv.quasalia.service.data.Tag;

/**
 * The search screen's tag sections (CrossSearchCallback fills items and listener): one row each,
 * its tag's name and one line per movie. A movie click loads the movie by its secret and hands it
 * to the section's MovieClickHandler (TypedHolder2 over the section and the row), which opens the
 * player through the row's navigator.
 */
public final class SuggestionAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public Object items;

    public SearchNavigator listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : ((ArrayList) items).size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recommend_tag_movies, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        RecommendTagMovies section = (RecommendTagMovies) ((ArrayList) items).get(position);
        TargetHolder target = new TargetHolder();
        target.navigator = listener;
        holder.params = new NotificationParams(target);
        RankingItemBinding binding = holder.binding;
        Tag tag = section.getRecommendTag();
        binding.title.setText(tag != null ? "#" + tag.name : "");
        binding.movies.removeAllViews();
        MovieClickHandler clickHandler = new TypedHolder2(section, holder, 0);
        for (MovieThumbnail thumbnail : section.getMovieThumbList()) {
            TextView row = new TextView(binding.movies.getContext());
            row.setText(thumbnail.getTitle());
            String secret = thumbnail.getSecret();
            row.setOnClickListener(v -> new ApiRequest(v.getContext()).getMovieBySecret(secret, new ApiCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    clickHandler.onMovieClick(v, Movie.getMovie(result));
                }

                @Override
                public void onError(ApiError error) {
                    ErrorReporter.report(error, null);
                }
            }));
            binding.movies.addView(row);
        }
    }
}
