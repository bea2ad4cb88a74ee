package unnamed;

import android.webkit.WebView;

/**
 * Holds the WebView that UrlLoader and HtmlLoader load into; ResponseForwarder hands it on as the
 * source of a response.
 */
public class BrowserHolder implements ResponseData {
    WebView webView;
}
