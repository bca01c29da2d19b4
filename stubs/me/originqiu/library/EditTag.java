// Stand-in for originqiu's EditTag: a tag editor laid out in rows; tap tags to select them, type a tag and press done to add it.
package me.originqiu.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tags as rounded TextViews in left-to-right rows that wrap, with the text input always kept
 * as the last child, and measuring and layout share one placement pass with 6dp gaps. Pressing
 * done adds the trimmed input as a tag unless it is empty, and the action counts as handled either
 * way. Tapping a tag toggles its selection, and the listener hears about the delete button only
 * when the selection changes between none and some. The listener also gets the new count after
 * each replace, add or removal.
 */
public class EditTag extends ViewGroup {
    private final List<TextView> tagViews = new ArrayList<>();
    private final EditText input;
    private final int spacing;
    private final float density;
    private boolean editable = true;
    private TagListener tagListener;

    public EditTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (6 * density);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setMinWidth((int) (80 * density));
        input.setOnEditorActionListener((view, actionId, event) -> addTypedTag());
        addView(input);
    }

    public void setTagList(List<String> tags) {
        boolean hadSelection = selectedCount() > 0;
        for (TextView tagView : tagViews) {
            removeView(tagView);
        }
        tagViews.clear();
        for (String tag : tags) {
            addTagView(tag);
        }
        if (tagListener != null) {
            if (hadSelection) {
                tagListener.onToggleDeleteButton(false);
            }
            tagListener.onTagCountUpdated(tagViews.size());
        }
    }

    public List<String> getTagList() {
        List<String> tags = new ArrayList<>();
        for (TextView tagView : tagViews) {
            tags.add(tagView.getText().toString());
        }
        return tags;
    }

    /** Read-only hides the input and ignores taps on tags. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        input.setVisibility(editable ? VISIBLE : GONE);
    }

    public void removeSelectedTags() {
        List<TextView> selected = new ArrayList<>();
        for (TextView tagView : tagViews) {
            if (tagView.isSelected()) {
                selected.add(tagView);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        for (TextView tagView : selected) {
            tagViews.remove(tagView);
            removeView(tagView);
        }
        if (tagListener != null) {
            tagListener.onToggleDeleteButton(false);
            tagListener.onTagCountUpdated(tagViews.size());
        }
    }

    public void setTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    private boolean addTypedTag() {
        String tag = input.getText().toString().trim();
        if (!tag.isEmpty()) {
            addTagView(tag);
            input.setText("");
            if (tagListener != null) {
                tagListener.onTagCountUpdated(tagViews.size());
            }
        }
        return true;
    }

    private void addTagView(String tag) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        int padding = (int) (8 * density);
        tagView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        tagView.setBackground(background);
        paint(tagView);
        tagView.setOnClickListener(this::onTagClicked);
        tagViews.add(tagView);
        addView(tagView, getChildCount() - 1);
    }

    private void onTagClicked(View view) {
        if (!editable) {
            return;
        }
        int before = selectedCount();
        view.setSelected(!view.isSelected());
        paint((TextView) view);
        int after = selectedCount();
        if (tagListener != null && (before == 0) != (after == 0)) {
            tagListener.onToggleDeleteButton(after > 0);
        }
    }

    private void paint(TextView tagView) {
        ((GradientDrawable) tagView.getBackground()).setColor(tagView.isSelected() ? 0xFFE53935 : 0xFFEEEEEE);
        tagView.setTextColor(tagView.isSelected() ? 0xFFFFFFFF : 0xFF424242);
    }

    private int selectedCount() {
        int count = 0;
        for (TextView tagView : tagViews) {
            if (tagView.isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, childHeightSpec);
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int[] size = flow(maxWidth - getPaddingLeft() - getPaddingRight(), false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    // Places the children left to right, wrapping to a new row when one does not fit; returns the used width and height.
    private int[] flow(int contentWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (x > 0 && x + width > contentWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + width, getPaddingTop() + y + height);
            }
            x += width + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, height);
        }
        return new int[]{usedWidth, y + rowHeight};
    }

    public interface TagListener {
        void onTagCountUpdated(int count);

        void onToggleDeleteButton(boolean show);
    }
}
