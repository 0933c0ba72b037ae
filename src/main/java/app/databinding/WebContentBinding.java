package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
   @NonNull public final WebView webView;
   @NonNull public final View placeholderView;

   public WebContentBinding(Object obj, View view,WebView webView, View view2) {
      super(obj, view, 0);
      this.webView = webView;
      this.placeholderView = view2;
   }
}
