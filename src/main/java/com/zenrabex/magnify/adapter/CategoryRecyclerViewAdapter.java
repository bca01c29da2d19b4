/*
 * Shows categories as grid items and turns taps into either plain clicks or a multi-select mode.
 * The adapter itself is the click and long-click listener of every item view, and it recovers the
 * position from the parent RecyclerView. In mode 0, taps go to CategoryClickListener. A long click
 * or setMode switches to selection, where taps toggle positions in selectedIds and each toggle is
 * reported to CategorySelectionListener. When isPro is false, positions 7 and up get a different
 * text colour, and every tap or long click on them reports (null, null, true) instead.
 */
package com.zenrabex.magnify.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter
    implements View.OnClickListener, View.OnLongClickListener {

  /**
   * Set only in the constructor. When false, positions from 7 up are locked.
   */
  private boolean isPro = false;
  /**
   * 0 means plain clicks; onClick treats any other value as selection mode, though only 0 and 1
   * are set within this class.
   */
  private int mode;
  private Context context;
  private List<Category> categories;
  private CategoryClickListener clickListener;
  private CategorySelectionListener selectionListener;
  /**
   * Selected positions stored as decimal strings, e.g. position 3 as "3". Strings also make remove
   * resolve to remove(Object) rather than remove(int index).
   */
  private List<String> selectedIds;

  public interface CategorySelectionListener {
    void onCategorySelected(Category category);

    void onSelectionStarted();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position) {
    bindItem((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {

    return createItemViewHolder(parent, viewType);
  }

  public interface CategoryClickListener {
    void onCategoryClicked(View v, Category category, boolean showDialog);
  }

  public CategoryRecyclerViewAdapter(Context context, List<Category> categories, boolean isPro, CategoryClickListener clickListener,
                                     CategorySelectionListener selectionListener) {
    this.context = context;
    this.categories = categories;
    this.isPro = isPro;
    this.clickListener = clickListener;
    this.selectionListener = selectionListener;
    selectedIds = new ArrayList<>();
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(R.layout.single_item_tag_category, parent, false);
    return new ViewHolder(view);
  }

  public void bindItem(final ViewHolder holder, final int position) {
    holder.categoryName.setText(categories.get(position).getCategoryName());

    //Dynamic dividers between the grid items
    if (position % 2 == 0) {
      holder.sideDivider.setVisibility(View.VISIBLE);
    } else {
      holder.sideDivider.setVisibility(View.INVISIBLE);
    }

    // The last two positions hide the bottom divider; with 10 categories, that is positions 8 and
    // 9.
    if (position == categories.size() - 2 || position == categories.size() - 1) {
      holder.bottomDivider.setVisibility(View.INVISIBLE);
    } else {
      holder.bottomDivider.setVisibility(View.VISIBLE);
    }
    // A recycled holder shows this position's check mark, not the one it last had.
    holder.checkMark.setVisibility(selectedIds.contains(String.valueOf(position)) ? View.VISIBLE : View.GONE);

    // With isPro true no colour is ever set here, so the layout's own text colour applies.
    if (!isPro) {
      // Positions 0 to 6 are free, so the first seven categories get colorTeal and the rest
      // colorMediumGrey.
      if (position >= 7) {
        holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
      } else {
        holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.colorTeal));
      }
    }
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @Override
  public void onClick(View v) {
    // The item view must be a direct child of the RecyclerView for this cast and lookup to work.
    int position = ((RecyclerView) v.getParent()).getChildLayoutPosition(v);
    if (mode == 0) {
      if (!isPro) {
        if (position >= 7) {
          clickListener.onCategoryClicked(null, null, true);
        } else {
          clickListener.onCategoryClicked(v, categories.get(position), false);
        }
      } else {
        clickListener.onCategoryClicked(v, categories.get(position), false);
      }
    } else {
      // In selection mode, locked positions still report (null, null, true) and are never added to
      // the selection.
      if (!isPro && position >= 7) {
        clickListener.onCategoryClicked(null, null, true);
      } else {
        ImageView checkMark = (ImageView) v.findViewById(R.id.checkMark);
        // If the tapped view has no checkMark, nothing is toggled and the listener is not called.
        if (checkMark != null) {
          if (selectedIds.contains(String.valueOf(position))) {
            checkMark.setVisibility(View.GONE);
            selectedIds.remove(String.valueOf(position));
            // Removing the last selection drops back to mode 0, so the next tap is a plain click
            // again.
            if (selectedIds.isEmpty()) {
              this.mode = 0;
            }
          } else {
            checkMark.setVisibility(View.VISIBLE);
            selectedIds.add(String.valueOf(position));
          }
          // Called the same way after adding and after removing, so the listener is not told which
          // way the toggle went.
          if (selectionListener != null) {
            selectionListener.onCategorySelected(categories.get(position));
          }
        }
      }
    }
  }

  @Override
  public boolean onLongClick(View v) {
    int position = ((RecyclerView) v.getParent()).getChildLayoutPosition(v);
    if (!isPro && position >= 7) {
      clickListener.onCategoryClicked(null, null, true);
    } else {
      // Switches to selection before delegating to onClick, so the long-pressed item is toggled
      // and becomes the first selection when none was held. onSelectionStarted fires even if
      // selection mode was already on.
      mode = 1;
      if (selectionListener != null) {
        selectionListener.onSelectionStarted();
      }
      onClick(v);
    }
    // Returning true consumes the long press, so Android does not also deliver a normal click for
    // it.
    return true;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  /**
   * Hides marks only on attached children; holders off screen get the right state from bindItem
   * because selectedIds is now empty. No listener is notified.
   */
  public void clearSelection(RecyclerView recyclerView) {
    mode = 0;
    selectedIds.clear();
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
      holder.checkMark.setVisibility(View.GONE);
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.categoryName)
    MontserratTextView categoryName;

    @BindView(R.id.sideDivider)
    View sideDivider;

    @BindView(R.id.bottomDivider)
    View bottomDivider;

    @BindView(R.id.checkMark)
    ImageView checkMark;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // One adapter instance serves every row as its listener, which is why the handlers must
      // recover the position from the parent.
      itemView.setOnClickListener(CategoryRecyclerViewAdapter.this);
      itemView.setOnLongClickListener(CategoryRecyclerViewAdapter.this);
    }
  }

}
