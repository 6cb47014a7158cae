/*
 * Builds, on subscription, a WebView that shows one news accordion: a tappable heading button that
 * expands a panel holding the accordion's main text. A view is passed on only when the main text
 * has a value and one of three HTML formats. In every other case the emitter only gets its a call.
 * The page comes from a fixed template whose inline script toggles the panel. The WebView uses the
 * presenter's context and link client.
 */
package app.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.useragent.UserAgentBuilder;
import app.state.AppState;
import app.util.DensityUtils;
import app.webview.ArticleLinkHandler;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldAccordion;
import callbacks.Callbacks;

public final class AccordionWebViewSource implements io.reactivex.n_2<View>
{
    public final FieldAccordion accordion;
    public final NewsContentRenderer presenter;

    public AccordionWebViewSource( NewsContentRenderer presenter, FieldAccordion accordion )
    {
        this.accordion = accordion;
        this.presenter = presenter;
    }

    @Override
    public final void subscribe( io.reactivex.m_2<View> emitter )
    {
        NewsContentRenderer pres = this.presenter;
        FieldAccordion accordion = this.accordion;

        // Only an accordion whose main text has both a format and a value gets a view; every other
        // case falls to the bare a call at the bottom.
        if( accordion != null && accordion.getFieldMainText().getFormat() != null && accordion.getFieldMainText().getValue() != null )
        {
            String format = accordion.getFieldMainText().getFormat();
            if( format == null )
            {
                format = "";
            }
            // Any format string other than these three takes the else branch and yields no view.
            if( format.equals( "basic_html" ) || format.equals( "full_html" ) || format.equals( "restricted_html" ) )
            {
                // {{MAIN-CONTENT}} becomes a carbon_accordion button labelled with the heading (or
                // "-" when it is null), then a carbon_accordion_panel div holding the main text
                // unescaped. The panel starts at max-height 0 and opacity 0. A click toggles the
                // active class and sets max-height to the panel's scrollHeight in px and opacity
                // to 1, or clears both so the CSS collapses it again. The script also wraps each
                // table in a div of class table-scroll.
                String accordionHtml = ( "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><title>News</title><style>body{margin: 0;font: -apple-system-body;background: #FFFFFF;color: #202020;-webkit-touch-callout: none}h1,h2,h3,h4,h5,h6{font: -apple-system-headline;}a{font-weight: bold;text-decoration: none;color: #7B2539}img{width: 100%;height: auto}table{border-collapse: collapse;}table,th,td{border: 1px solid #7B2539;margin-bottom: 16px;}th,td{padding: 8px;}.main-content{font: -apple-system-body;padding: 16px;-webkit-margin-before: 0;line-height: 133%}.main-content>p:first-of-type{font-weight: bold}.placeholder{display: block;width: 100%;height: 8px;margin-bottom: 16px;background: linear-gradient(290deg, #F4F4F4, #F4F4F4 45%, #CCCCCC, #F4F4F4 55%, #F4F4F4);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.placeholder.short{width: 70%;margin-bottom: 30px}.main-content>.placeholder:first-child{margin-top: 24px}.carbon_app_element{margin: 16px 0}.carbon_app_embed_container{position: relative;width: 100%;height: 0;padding-top: 56.25%;/* 16:9 aspect ratio */}.carbon_app_embed{position: absolute;top: 0;left: 0;bottom: 0;right: 0;width: 100%;height: 100%}.carbon_accordion{color: #202020;background: #FAFAFA;font-size: 18px;font-weight: bold;padding: 16px;width: 100%;text-align: left;border: none;outline: none;transition: 0.3s;}.carbon_accordion.active{background: #F7F7F7;}.carbon_accordion:after{content: '\\002B';float: right;margin-left: 16px;}.carbon_accordion.active:after{content: \"\\2212\";}.carbon_accordion_panel{padding: 0 16px;max-height: 0;opacity: 0;overflow: hidden;transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;}@-webkit-keyframes Loading{0%{background-position: 100%}100%{background-position: 0%}}@media only screen and (min-width: 573px) and (max-width: 710px){.main-content{width: 545px;margin: 0 auto}}@media only screen and (min-width: 711px){.main-content{width: 608px;margin: 0 auto}}@media (inverted-colors){img,video{filter: invert(100)}}@media (prefers-color-scheme: dark){body{background: #191919;color: #FAFAFA}a{color: #F5D34C}table,th,td{border: 1px solid #D6B161;}.placeholder{background: linear-gradient(290deg, #414142, #414142 45%, #000000, #414142 55%, #414142);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.carbon_accordion{color: #FAFAFA;background: #414142;}.carbon_accordion.active{background: #000000;}}{{ADDITIONAL-STYLE}}{{ADDITIONAL-STYLE}}</style></head><body><div class=\"main-content\">{{MAIN-CONTENT}}</div><script type=\"text/javascript\">" + "var acc=document.getElementsByClassName(\"carbon_accordion\");" + "var i;" + "for (i=0; i < acc.length; i++){" + "acc[i].addEventListener(\"click\", function(){" + "this.classList.toggle(\"active\");" + "var panel=this.nextElementSibling;" + "if (panel.style.maxHeight){" + "panel.style.maxHeight=null;" + "}else{" + "panel.style.maxHeight=panel.scrollHeight + \"px\";" + "}" + "if (panel.style.opacity){" + "panel.style.opacity=null;" + "}else{" + "panel.style.opacity=\"1\";" + "}" + "});" + "}" + "    function wrap(el, wrapper) {\n" + "            el.parentNode.insertBefore(wrapper, el);\n" + "            wrapper.appendChild(el);\n" + "            wrapper.classList.add('table-scroll');\n" + "        }\n" + "        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n" + "</script></body></html>" ).replace( "{{MAIN-CONTENT}}", "<button class=\"carbon_accordion\">" + ((accordion.getFieldHeading() != null) ? accordion.getFieldHeading() : "-") + "</button>" + " <div class=\"carbon_accordion_panel\">" + accordion.getFieldMainText().getValue() + "</div>" );
                WebView webView = new WebView( pres.context );

                // Margins are 8 dp converted by dpToPx, truncated to whole pixels by the int cast.
                int marking = (int) DensityUtils.dpToPx( 8.0F );
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the WebView spans
                // the row and grows with its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( -1, -2 );
                params.leftMargin = marking;
                params.rightMargin = marking;
                webView.setLayoutParams( params );

                WebSettings webSettings = webView.getSettings();
                // Without JavaScript the click handler and table wrapping never run, and the panel
                // stays collapsed.
                webSettings.setJavaScriptEnabled( true );
                webSettings.setUserAgentString( new UserAgentBuilder( 1 ).build( pres.context ) );
                webView.setWebViewClient( pres.new LinkWebViewClient() );
                webView.setScrollContainer( false );
                webView.setOnTouchListener( new MoveEventTouchListener() );
                // The environment base URL lets relative links and image paths in the main text
                // resolve; the history URL is null.
                webView.loadDataWithBaseURL( AppState.environment.baseUrl(), accordionHtml, "text/html", "UTF-8", null );

                // b receives the finished WebView, then a is called; the two else branches call
                // only a.
                Callbacks.Callback cb = (Callbacks.Callback) emitter;
                cb.b( webView );
                cb.a();

            }
            else
            {
                Callbacks.Callback cb = (Callbacks.Callback) emitter;
                cb.a();
            }
        }
        else
        {
            Callbacks.Callback cb = (Callbacks.Callback) emitter;
            cb.a();
        }
    }
}
