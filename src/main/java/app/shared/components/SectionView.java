/*
 * Builds one article section as a vertical stack of up to four children, always added in the same
 * order: heading, figure, paragraph, then a tappable "play video" line. The constructor decides
 * which children exist by checking each string for emptiness. The video URL is kept in a field
 * because the click handler runs later and needs it to build the view intent.
 */
package app.shared.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravedex.superbunnyman.R;

/**
 * One article section of a subject page: heading, figure, paragraph and video, each shown only
 * when it is not empty. The video opens in whichever app plays its URL.
 */
public class SectionView extends LinearLayout implements View.OnClickListener {
    public final String video;

    public SectionView(Context context, String heading, String figure, String paragraph, String video) {
        super(context);
        this.video = video;
        setOrientation(VERTICAL);
        setPadding(0, 16, 0, 16);

        // Every argument must be non-null, since isEmpty is called on each one; an empty string
        // simply leaves that child out.
        if (!heading.isEmpty()) {
            TextView headingView = new TextView(context);
            headingView.setText(heading);
            headingView.setTextSize(20);
            headingView.setTypeface(Typeface.DEFAULT_BOLD);
            addView(headingView);
        }
        if (!figure.isEmpty()) {
            ImageView figureView = new ImageView(context);
            figureView.setAdjustViewBounds(true);
            // The image view is added at full width with wrapped height, so adjustViewBounds can
            // size it to the loaded picture.
            addView(figureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Glide loads the figure URL asynchronously and shows the placer drawable until the
            // image arrives.
            Glide.with(context).load(figure).placeholder(R.drawable.placer).into(figureView);
        }
        if (!paragraph.isEmpty()) {
            TextView paragraphView = new TextView(context);
            paragraphView.setText(paragraph);
            addView(paragraphView);
        }
        if (!video.isEmpty()) {
            TextView videoView = new TextView(context);
            videoView.setText(R.string.play_video);
            videoView.setTypeface(Typeface.DEFAULT_BOLD);
            videoView.setPadding(0, 16, 0, 16);
            // The section itself is the listener, so onClick reads the stored video field and not
            // a value captured here.
            videoView.setOnClickListener(this);
            addView(videoView);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(video), "video/*"));
        } catch (Exception e) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_browser_for_use), Toast.LENGTH_LONG).show();
        }
    }
}
