/*
 * Shows a category's tags read-only and copies them all to the clipboard as one hashtag string.
 * onCreate binds the views, fills the name, count and tag list from the "category" Parcelable
 * extra, and routes throttled copy-button taps to copyTags. copyTags makes a hashtag of each tag
 * and folds them into one string for copyToClipboard, which also shows a snackbar and logs an
 * analytics event.
 */
package com.zenrabex.magnify.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.SnackbarHelper;
import com.zenrabex.magnify.view.MontserratGradientTextView;
import com.zenrabex.magnify.view.MontserratTextView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.originqiu.library.EditTag;

public class ViewTagsActivity extends AppCompatActivity {

    @BindView(R.id.tagCount) MontserratTextView mTagCount;
    @BindView(R.id.categoryName) MontserratGradientTextView mCategoryName;
    @BindView(R.id.tags) EditTag mTags;
    @BindView(R.id.copyFab) FloatingActionButton mCopyFab;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
    /**
     * Stays null unless onCreate finds a category extra; copyTags and copyToClipboard both read
     * it.
     */
    private List<String> tags;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_tags);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            final Category category = getIntent().getParcelableExtra("category");
            if (category != null) {
                mCategoryName.setText(category.getCategoryName());
                // A category holding 3 tags shows "3 Tags".
                mTagCount.setText(String.valueOf(category.getTags().size()) + " Tags");
                tags = category.getTags();
                mTags.setTagList(tags);
                mTags.setEditable(false);
            }
        }

        // throttleFirst passes a tap and then drops further taps for 500 ms, so taps at 0, 200 and
        // 600 ms trigger two copies.
        com.jakewharton.rxbinding.view.RxView.clicks(mCopyFab)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ViewTagsCopyClickConsumer.create(this));
    }

    final void copyTags(Void aVoid) {
        // Only the subscription starts on the io scheduler; observeOn comes before map and reduce,
        // so the mapping, the folding and the final consumer all run on the main thread.
        rx.Observable.from(tags)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(ViewTagsHashtagMapper.getInstance())
                .reduce(ViewTagsPairMapper.getInstance())
                .subscribe(ViewTagsStringConsumer.create(this));
    }

    /**
     * For "sun" this returns "#sun "; the trailing space keeps tags apart once joined, so
     * concatTags("#sun ", "#sea ") gives "#sun #sea ".
     */
    static String hashtag(String tag) {
        return "#" + tag + " ";
    }

    static String concatTags(String tags, String tag) {
        return tags + tag;
    }

    final void copyToClipboard(String copied) {
        ClipboardUtils.copyText(this, copied);
        SnackbarHelper.showSnackbar(this, mCoordinatorLayout, getString(R.string.copied));
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("Category Name", mCategoryName.getText().toString());
        attributes.put("Tag Count", tags.size());
        AnalyticsHelper.logEvent("Tags Copied", attributes);
    }
}
