// Stand-in for AndroidTagView (co.lujun.androidtagview, not served by Maven Central): a wrapping row of tags,
// each with a cross; clicks, long clicks and cross clicks go to the OnTagClickListener with the tag's position.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds on Material's ChipGroup, so each tag is a Chip. In the library, the container
 * is a ViewGroup of its own that lays out self-drawn tag views.
 */
public class TagContainerLayout extends ChipGroup {
    private TagView.OnTagClickListener listener;
    private Typeface tagTypeface;
    private int tagMaxLength = 20;

    public TagContainerLayout(Context context) { super(context); }

    public TagContainerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTags(List<String> tags) {
        removeAllTags();
        if (tags != null) for (String tag : tags) addTag(tag);
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext(), text.length() > tagMaxLength ? text.substring(0, tagMaxLength - 3) + "..." : text);
        tag.setTag(text);
        if (tagTypeface != null) tag.setTypeface(tagTypeface);
        tag.setOnClickListener(v -> { if (listener != null) listener.onTagClick(indexOfChild(tag), text); });
        tag.setOnLongClickListener(v -> {
            if (listener != null) listener.onTagLongClick(indexOfChild(tag), text);
            return listener != null;
        });
        tag.setOnCloseIconClickListener(v -> { if (listener != null) listener.onTagCrossClick(indexOfChild(tag)); });
        addView(tag);
    }

    public void removeTag(int position) {
        if (position >= 0 && position < getChildCount()) removeViewAt(position);
    }

    public void removeAllTags() { removeAllViews(); }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) tags.add((String) getChildAt(i).getTag());
        return tags;
    }

    public void setTagTypeface(Typeface typeface) { tagTypeface = typeface; }

    public void setTagMaxLength(int maxLength) { tagMaxLength = maxLength; }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) { this.listener = listener; }
}
