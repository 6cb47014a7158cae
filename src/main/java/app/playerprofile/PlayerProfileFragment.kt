/*
 * Shows one player's profile. onCreate reads the person id from the fragment arguments, and
 * onCreateView inflates the layout and caches the header, information and bio views in fields.
 * onResume then looks the person up in the shared ClubFeedManager and fills those views. Because
 * onResume dereferences many cached views with !!, it depends on onCreateView having found them in
 * the layout. The biography is rendered as HTML in a WebView, the portrait is loaded with an
 * optional focal point, and missing text or dates show as "-". Each resume also sends a
 * screen-view event to whichever analytics back ends the flags enable.
 */
package app.playerprofile

import app.firebase.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import app.time.DateFormatter
import app.feeds.ClubFeedManager
import app.overlay.TimedOverlay
import app.ui.PositionLabels
import com.google.android.material.appbar.AppBarLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import news.stories.AppBarOffsetListener
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.players.FieldCcPlayerPosition
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView
import app.analytics.AnalyticsConfig
import analytics.AnalyticsFlags
import strings.StringUtils

class PlayerProfileFragment : TimedOverlay() {

    companion object {
        /**
         * Tab index of this profile page; PlayerProfilePagerAdapter builds this fragment for
         * position 0.
         */
        const val INITIAL_TAB = 0
    }

    /**
     * Set in onCreateView from the process-wide ClubFeedManager.instance and null before then, so
     * onResume needs the view to have been created.
     */
    var dataManager: ClubFeedManager? = null
    /**
     * Read from the "person_id" argument. When it is null, onResume skips the profile fill and the
     * analytics events carry no id.
     */
    var personId: String? = null

    var bioWebView: NoScrollWebView? = null

    var infoItem: View? = null
    var shopSponsorItem: View? = null
    var bioItem: View? = null

    var contentContainer: View? = null

    var appBar: AppBarLayout? = null

    var headerContainer: View? = null
    var shopContainer: View? = null
    var sponsorContainer: View? = null
    var profileImage: CcImageView? = null
    var nameLabel: LabelView? = null
    var surnameLabel: LabelView? = null
    var numberLabel: LabelView? = null
    var positionLabel: LabelView? = null

    /**
     * Value cells of the information item; they stay null when the layout has no information item,
     * and onResume's !! on them would then throw.
     */
    var positionValueLabel: LabelView? = null
    var footValueLabel: LabelView? = null
    var signedToClubLabel: LabelView? = null
    var heightValueLabel: LabelView? = null
    var debutValueLabel: LabelView? = null
    var bornValueLabel: LabelView? = null
    var nationalityValueLabel: LabelView? = null
    var weightValueLabel: LabelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one PlayerProfilePagerAdapter.getItem writes.
            personId = it.getString("person_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_player_profile, container, false)

        val ctx = context

        // Shared data manager instance, created once on first use
        if (ClubFeedManager.instance == null) synchronized(ClubFeedManager::class.java) {
            // Double-checked locking: the outer test avoids taking the lock once the instance
            // exists, and this inner test stops two threads that both passed the outer test from
            // each creating a manager.
            if (ClubFeedManager.instance == null) ClubFeedManager.instance = ClubFeedManager(ctx)
        }
        dataManager = ClubFeedManager.instance

        // This cast throws if R.id.appbar is missing, unlike the nullable lookups below; the
        // offset-listener registration at the end of this method relies on appBar being non-null.
        appBar = view.findViewById<View>(R.id.appbar) as AppBarLayout
        headerContainer = view.findViewById(R.id.container_header)
        contentContainer = view.findViewById(R.id.layout_content_profile)

        infoItem = view.findViewById(R.id.view_profile_player_information_item)

        shopSponsorItem = view.findViewById(R.id.view_profile_shop_and_sponsor_item)
        // The shop and sponsor item is optional, so its containers are looked up only when it
        // exists.
        if (shopSponsorItem != null) {
            shopContainer = shopSponsorItem!!.findViewById(R.id.container_shop)
            sponsorContainer = shopSponsorItem!!.findViewById(R.id.container_sponsor)
            shopSponsorItem!!.findViewById<LabelView>(R.id.lv_button_label)
            shopSponsorItem!!.findViewById<CcImageView>(R.id.iw_sponsor)
        }

        if (contentContainer != null) {
            // The bio WebView sits inside the bio item under the content container; bioWebView
            // stays null if either view is absent.
            val biItem = contentContainer!!.findViewById<View>(R.id.view_profile_bio_item)
            bioWebView = biItem?.findViewById(R.id.lv_content)

            bioItem = biItem?.findViewById(R.id.container_bio)
        }

        profileImage = headerContainer?.findViewById(R.id.iw_image)
        // When the header is missing, headerContainer?. yields null and the non-null cast to
        // LabelView throws, so the header labels are required.
        nameLabel = headerContainer?.findViewById<View>(R.id.lv_name) as LabelView
        surnameLabel = headerContainer?.findViewById<View>(R.id.lv_surname) as LabelView
        numberLabel = headerContainer?.findViewById<View>(R.id.lv_number) as LabelView
        positionLabel = headerContainer?.findViewById<View>(R.id.lv_position) as LabelView

        if (infoItem != null) {
            positionValueLabel = infoItem!!.findViewById(R.id.lv_value_position)
            footValueLabel = infoItem!!.findViewById(R.id.lv_value_foot)
            signedToClubLabel = infoItem!!.findViewById(R.id.lv_value_signedtoclub)

            heightValueLabel = infoItem!!.findViewById(R.id.lv_value_height)
            heightValueLabel = infoItem!!.findViewById(R.id.lv_value_height)
            debutValueLabel = infoItem!!.findViewById(R.id.lv_value_debut)

            bornValueLabel = infoItem!!.findViewById(R.id.lv_value_born)
            nationalityValueLabel = infoItem!!.findViewById(R.id.lv_value_nationality)
            weightValueLabel = infoItem!!.findViewById(R.id.lv_value_weight)
        }

        appBar!!.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs the fill with the id as receiver. A null id or a person that is not found returns
        // only from this apply block, so the analytics below still run.
        personId?.apply {
            val player: Person = dataManager!!.getPerson(this) ?: return@apply

            val firstName = player.fieldCcFirstName ?: ""
            val lastName = player.fieldCcLastName ?: ""
            // -1 marks a missing shirt number, so the number label keeps its layout text when the
            // person has none.
            val number = player.fieldCcNumber?.toInt() ?: -1
            val bio = player.fieldCcBio?.value ?: ""

            if (number != -1) {
                var strNumber = ""
                try {
                    strNumber = "$number"
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                numberLabel!!.text = strNumber
            }

            // An empty bio leaves the WebView untouched, so it keeps whatever it was already
            // showing.
            if (bio.isNotEmpty()) {
                // JavaScript is enabled so that the script at the end of the template can toggle
                // carbon_accordion panels and wrap each table in a table-scroll div.
                bioWebView!!.settings.javaScriptEnabled = true
                bioWebView!!.webChromeClient = WebChromeClient()

                bioWebView!!.isScrollContainer = false
                bioWebView!!.setOnTouchListener(MoveTouchListener())

                // The bio HTML replaces the {{MAIN-CONTENT}} token inside the main-content div.
                // This call does not replace the two {{ADDITIONAL-STYLE}} tokens, so they stay in
                // the style block unchanged.
                val ccBioTemplate = StringUtils.replace(
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><title>News</title><style>body{margin: 0;font: -apple-system-body;background: #FFFFFF;color: #202020;-webkit-touch-callout: none}h1,h2,h3,h4,h5,h6{font: -apple-system-headline;}a{font-weight: bold;text-decoration: none;color: #7B2539}img{width: 100%;height: auto}table{border-collapse: collapse;}table,th,td{border: 1px solid #7B2539;margin-bottom: 16px;}th,td{padding: 8px;}.main-content{font: -apple-system-body;padding: 16px;-webkit-margin-before: 0;line-height: 133%}.main-content>p:first-of-type{font-weight: bold}.placeholder{display: block;width: 100%;height: 8px;margin-bottom: 16px;background: linear-gradient(290deg, #F4F4F4, #F4F4F4 45%, #CCCCCC, #F4F4F4 55%, #F4F4F4);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.placeholder.short{width: 70%;margin-bottom: 30px}.main-content>.placeholder:first-child{margin-top: 24px}.carbon_app_element{margin: 16px 0}.carbon_app_embed_container{position: relative;width: 100%;height: 0;padding-top: 56.25%;/* 16:9 aspect ratio */}.carbon_app_embed{position: absolute;top: 0;left: 0;bottom: 0;right: 0;width: 100%;height: 100%}.carbon_accordion{color: #202020;background: #FAFAFA;font-size: 18px;font-weight: bold;padding: 16px;width: 100%;text-align: left;border: none;outline: none;transition: 0.3s;}.carbon_accordion.active{background: #F7F7F7;}.carbon_accordion:after{content: '\\002B';float: right;margin-left: 16px;}.carbon_accordion.active:after{content: \"\\2212\";}.carbon_accordion_panel{padding: 0 16px;max-height: 0;opacity: 0;overflow: hidden;transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;}@-webkit-keyframes Loading{0%{background-position: 100%}100%{background-position: 0%}}@media only screen and (min-width: 573px) and (max-width: 710px){.main-content{width: 545px;margin: 0 auto}}@media only screen and (min-width: 711px){.main-content{width: 608px;margin: 0 auto}}@media (inverted-colors){img,video{filter: invert(100)}}@media (prefers-color-scheme: dark){body{background: #191919;color: #FAFAFA}a{color: #F5D34C}table,th,td{border: 1px solid #D6B161;}.placeholder{background: linear-gradient(290deg, #414142, #414142 45%, #000000, #414142 55%, #414142);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.carbon_accordion{color: #FAFAFA;background: #414142;}.carbon_accordion.active{background: #000000;}}{{ADDITIONAL-STYLE}}{{ADDITIONAL-STYLE}}</style></head><body><div class=\"main-content\">{{MAIN-CONTENT}}</div><script type=\"text/javascript\">var acc=document.getElementsByClassName(\"carbon_accordion\");var i;for (i=0; i < acc.length; i++){acc[i].addEventListener(\"click\", function(){this.classList.toggle(\"active\");var panel=this.nextElementSibling;if (panel.style.maxHeight){panel.style.maxHeight=null;}else{panel.style.maxHeight=panel.scrollHeight + \"px\";}if (panel.style.opacity){panel.style.opacity=null;}else{panel.style.opacity=\"1\";}});}    function wrap(el, wrapper) {\n            el.parentNode.insertBefore(wrapper, el);\n            wrapper.appendChild(el);\n            wrapper.classList.add('table-scroll');\n        }\n        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n</script></body></html>",
                    "{{MAIN-CONTENT}}",
                    bio, false
                )

                bioWebView!!.let {
                    // Relative references in the page, such as font files, resolve against the
                    // app's assets/fonts folder.
                    val baseUrl = "file:///android_asset/fonts/"

                    it.loadDataWithBaseURL(baseUrl, ccBioTemplate, "text/html", "UTF-8", null)
                }
            }

            // The surname is also used as the action bar title when the host is an
            // AppCompatActivity.
            surnameLabel?.text = lastName
            nameLabel?.text = firstName
            (activity as AppCompatActivity?)?.supportActionBar?.title = lastName

            val mediaImage = player.fieldCcProfileImage?.fieldMediaImage
            val imageUrl = mediaImage?.uriCc960x960 ?: ""
            // A focal point is taken only when the 960x960 URL exists, so the crop hint belongs to
            // the image actually loaded. With no URL, an empty string goes to ImageLoader together
            // with the ic_player_fall_back drawable.
            val fp: FocalPoint? = if (mediaImage?.uriCc960x960 != null) mediaImage.getFocalPoint() else null

            val pPlayer = profileImage
            // Both coordinates must be present; each is truncated to Int before it is set on the
            // view.
            if (fp != null && fp.x != null && fp.y != null) {
                pPlayer!!.setFocalPointY(fp.y.toInt())
                pPlayer.setFocalPointX(fp.x.toInt())
            }
            // The image is requested at 750 by 750, whatever the size of the source URL.
            ImageLoader.load(pPlayer, imageUrl, R.drawable.ic_player_fall_back, 750, 750)

            val playerPosition: FieldCcPlayerPosition? = player.fieldCcPlayerPosition
            val position = PositionLabels.getPositionCode(
                context,
                playerPosition?.name
            )
            // Each text field falls back to "-" when it is null or empty; the trailing ?: "-" only
            // satisfies the nullable type.
            val foot =
                if (player.fieldCcFoot.isNullOrEmpty()) "-" else player.fieldCcFoot ?: "-"
            val height =
                if (player.fieldCcHeight.isNullOrEmpty()) "-" else player.fieldCcHeight ?: "-"
            val nat = if (player.fieldCcNationality.isNullOrEmpty()) "-"
            else player.fieldCcNationality ?: "-"
            val weight =
                if (player.fieldCcWeight.isNullOrEmpty()) "-" else player.fieldCcWeight ?: "-"
            // Dates are formatted with DateFormatter, or shown as "-" when absent.
            val date = if (player.dateofbirthLocaldataTime == null) "-"
            else DateFormatter.format(
                player.dateofbirthLocaldataTime!!
            )
            val debut = if (player.debutLocaldataTime == null) "-"
            else DateFormatter.format(
                player.debutLocaldataTime!!
            )
            val signed = if (player.dateSignedLocaldataTime == null) "-"
            else DateFormatter.format(
                player.dateSignedLocaldataTime!!
            )


            // A position code of "-" shows as empty text in the header, while the information row
            // still gets PositionLabels.getPositionName for the same position.
            positionLabel!!.text = if (position != "-") position else ""

            positionValueLabel!!.text = PositionLabels.getPositionName(
                context,
                playerPosition?.name
            )
            footValueLabel!!.text = foot
            signedToClubLabel!!.text = signed
            heightValueLabel!!.text = height
            debutValueLabel!!.text = debut
            bornValueLabel!!.text = date
            nationalityValueLabel!!.text = nat
            weightValueLabel!!.text = weight

            // The shop and sponsor item is hidden after every fill that found the person.
            shopSponsorItem?.visibility = View.GONE
        }

        // Analytics run on every resume, even when the person could not be loaded.
        val flags: AnalyticsFlags = AnalyticsConfig.flags
        val displayName = androidx.collection.b_2.b("toString(...)")

        // When the person id is known, CCA events carry it in both identifier1 and identifier3.
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "player_profile", "view")
            personId?.let { data.identifier1 = it }
            personId?.let { data.identifier3 = it }
            reportEvent(displayName, data)
        }

        // The Firebase event gets a "Player ID" parameter only when the id is non-null, and
        // logging is skipped when AnalyticsHolder.firebaseAnalytics is null.
        if (flags.firebaseEnabled) {
            val b = Bundle()
            personId?.apply {
                b.putString("Player ID", this)
            }
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_player_profile", b)
        }
    }

    /**
     * Overrides the TimedOverlay hook with a constant false, regardless of whether onResume filled
     * the views.
     */
    override fun isLoaded(): Boolean {
        return false
    }
}
