/*
 * Shows a preview of one file or a pageable list of files, using a pager presenter that reads the
 * launch intent through this activity's getters. onCreate injects the presenter and then attaches
 * this activity as its view. The other overrides implement that view interface: they set up the
 * toolbar, a horizontal snapping list, a web view or an image view, and a description. The
 * description is capped at 90 characters, and the callback from that step appends a coloured,
 * underlined word and shifts the vertical weights between the description and the image.
 */
package uk.co.elladex.carerapp.ui.showfile;

import app.ixredor.DocumentPagerPresenter;
import app.ixredor.DocumentPagerView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.forms.StringUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.text.DocumentStep;
import app.text.Ellipsizer;
import app.text.TooltipBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ShowFileActivity extends ParentActivity implements DocumentPagerView {
    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.imageView) AppCompatImageView imageView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.support_docs_description) MyTextView supportDocsText;
    @BindView(R.id.support_docs_description_scroll) ScrollView scrollView;
    @BindView(R.id.support_docs_description_divider) View divider;

    DocumentPagerPresenter presenter;

    private LinearLayoutManager layoutManager;

    // Reports the scrolled range to the presenter each time scrolling comes to rest
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Starts at 0 and keeps the end value from the previous report, so each report passes the
        // previous end and the new end.
        private int lastPosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Reads layoutManager, which setAdapter creates before it adds this listener.
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // First plus count is one past the last visible index. With item 3 alone on screen
                // this gives 4, the presenter receives (0, 4, total) on the first report, and
                // lastPosition becomes 4.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                int totalItemCount = layoutManager.getItemCount();
                presenter.onPageSwiped(lastPosition, lastVisibleItem, totalItemCount);
                lastPosition = lastVisibleItem;
            }
        }
    };

    @Override
    public String getScreenName() {
        return "file_preview_screen";
    }

    @Override
    protected int getLayoutResId() {
        return 2131558455;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachPresenter, which dereferences presenter.
        getNavigator().injectShowFile(this);
        attachPresenter();
    }

    private void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // The loading state here only sets up the toolbar.
        setupToolbar();
    }

    public void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle("File Preview");
    }

    @Override
    public int getCurrentFileId() {
        // Bundle.getInt returns 0 when the key is absent; getExtras() must be non-null, so the
        // activity has to be started with extras.
        return getIntent().getExtras().getInt("current_file_id");
    }

    @Override
    public String getDescription() {
        return getIntent().getStringExtra("file_description");
    }

    @Override
    public boolean isReadOnly() {
        // The "single_file" flag is what the presenter sees as read-only; if the flag is absent it
        // reads as false.
        return getIntent().getExtras().getBoolean("single_file");
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public ArrayList getSelectedFileIds() {
        return getIntent().getIntegerArrayListExtra("all_files_ids");
    }

    @Override
    public ArrayList getExtraFiles() {
        // The TypeToken keeps the List<GenericFile> element type, so Gson builds GenericFile
        // objects and uses its default ArrayList for the list; an absent extra makes fromJson
        // return null.
        Type listType = new TypeToken<List<GenericFile>>() {}.getType();
        Gson gson = new Gson();
        String genericFiles = getIntent().getStringExtra("need_generic_files");
        ArrayList<GenericFile> genericFileArray = gson.fromJson(genericFiles, listType);
        return genericFileArray;
    }

    @Override
    public String getFilePath() {
        return getIntent().getStringExtra("file_path");
    }

    @Override
    public void showFileList() {
        // Snaps one item per fling so the list pages like a pager; attachToRecyclerView throws if
        // the recycler already has a different fling listener, so a second call with a new helper
        // fails.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedPage(int position) {
        // Jumps straight to the page without an animated scroll.
        recyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public Interaction getInteraction() {
        // The extra is cast to Interaction, so it must have been stored as that type.
        return (Interaction) getIntent().getExtras().get("interaction");
    }

    @Override
    public void resetWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom is enabled, while the on-screen zoom buttons are hidden by the next settings.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setFilePath(String filePath) {
        // As in the list holder, a file that cannot be decoded yields null and an empty image
        // view.
        Bitmap bMap = BitmapFactory.decodeFile(filePath);
        imageView.setImageBitmap(bMap);
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void showImage() {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getFileType() {
        return getIntent().getStringExtra("mime_type");
    }

    @Override
    public void showDescription(String description) {
        // An empty description gives the image all the weight and hides the divider; any other
        // description is capped at 90 by the builder, and the callback below changes the weights
        // when show() reports back.
        if (StringUtils.isEmpty(description)) {
            setLayoutWeights(0, 1);
            divider.setVisibility(View.GONE);
        } else {
            Ellipsizer builder = TooltipBuilder.from(supportDocsText)
                    .text(description)
                    .withLimit(90);
            builder.show(supportDocsText, createPreviewCallback());
        }
    }

    /**
     * Each branch appends a lowercased string resource to the shown text and gives the description
     * more room: onReplace sets 0.1 and 0.9, onAppend sets 0.2 and 0.8.
     */
    private DocumentStep createPreviewCallback() {
        return new DocumentStep() {
            @Override
            public void onReplace() {
                String text = getContext().getString(2131953011).toLowerCase();
                appendSupportDocsText(text);
                setLayoutWeights(0.1, 0.9);
            }

            @Override
            public void onAppend() {
                String text = getContext().getString(2131953009).toLowerCase();
                appendSupportDocsText(text);
                setLayoutWeights(0.2, 0.8);
            }
        };
    }

    /**
     * Applies the same proportional split as the list holder's setProgress to this activity's
     * description scroll and image view; 0.1 and 0.9 leave the description a tenth of the height.
     */
    private void setLayoutWeights(double descriptionWeight, double imageWeight) {
        ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        descLayoutParams.verticalWeight = (float) descriptionWeight;
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.verticalWeight = (float) imageWeight;
        scrollView.setLayoutParams(descLayoutParams);
        imageView.setLayoutParams(imageLayoutParams);
    }

    private void appendSupportDocsText(String text) {
        // Returns if the text view binding has already been cleared.
        if (supportDocsText == null) {
            return;
        }
        int colorPrimary = ContextCompat.getColor(getContext(), 2131100551);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(colorPrimary);
        // Example: shown text "note" and text "more" give "note more"; the colour covers 4 to 9,
        // and the underline on the next line covers the whole string.
        SpannableString string = new SpannableString(supportDocsText.getText() + " " + text);
        string.setSpan(foregroundSpan, supportDocsText.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        supportDocsText.setText(string);
    }
}
