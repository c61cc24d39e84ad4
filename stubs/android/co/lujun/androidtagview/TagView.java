// Stand-in for AndroidTagView (co.lujun.androidtagview, not served by Maven Central): one tag with a cross to remove it.
package co.lujun.androidtagview;

import android.content.Context;

import com.google.android.material.chip.Chip;

public class TagView extends Chip {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setCloseIconVisible(true);
    }
}
