package app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

/**
 * Base of the app's screens: binds the layout of getLayoutId, keeps where the screen was opened from,
 * then hands over to initViews.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    @Nullable
    public B binding;
    /** Where the screen was opened from (the intent's source extra). */
    public String from = "";
    public String targetSource = "";
    /** Set when the permission entry was clicked; read and cleared by isEnabled. */
    public boolean permClicked;
    /** Set before the screen sends the user to another app or a settings page. */
    public boolean savedFlag;
    /** The screen's title string (from getTitleResId), reported with its events. */
    public String pageTitle = "";
    /** Set once an insert ad was shown over the screen. */
    public boolean started;
    /** True while the ad loading dialog is shown. */
    public boolean loadingDialogShowing;

    public abstract int getLayoutId();

    public int getTitleResId() {
        return 0;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /** The screen's name in the stats. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialogShowing;
    }

    /** True while an insert ad shown over the screen has the user's attention. */
    public boolean isInteractive() {
        // started alone is not enough: the screen must also have lost window focus, as it does
        // under a shown ad.
        return started && !hasWindowFocus();
    }

    /** Colours the status bar; light asks for dark status bar icons. */
    public void applyStatusBar(int color, boolean light) {
        // setAppearanceLightStatusBars(true) gives dark icons, for use over a light colour.
        getWindow().setStatusBarColor(color);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    public void applyDefaultStatusBar() {
        applyStatusBar(ContextCompat.getColor(this, R.color.status_bar), false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no source extra, from and targetSource keep their empty defaults.
        String source = getIntent().getStringExtra(StringDecoder.decode("", ""));
        if (source != null) {
            from = source;
            targetSource = source;
        }
        // The binding exists only from here on, so code running before this line cannot use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The lifecycle owner lets LiveData used in the layout update the views while the screen
        // is active.
        binding.setLifecycleOwner(this);
        // A value of 0 means no title: the window title and pageTitle are left as they are.
        if (getTitleResId() != 0) {
            setTitle(getTitleResId());
            pageTitle = getString(getTitleResId());
        }
        // Called last, so binding, from and pageTitle are all set when subclasses start.
        initViews(savedInstanceState);
    }
}
