/*
 * Lets a tester choose, for each of the CMS, API, icon and push services, which backend
 * environment the app uses, and edit custom urls, then asks for a restart before leaving. onCreate
 * binds the views, reads the shared environment object from the application, ticks the current
 * choice of each section, fills the custom fields and wires the clicks and text watchers. Each
 * save method writes the chosen mode's ordinal to CartStorage under a key name taken from the
 * environment object, redraws that section's ticks and raises environmentChanged, while text edits
 * write straight into the environment object. onBackPressed reads that flag to decide between
 * leaving and showing the restart dialog.
 */
package othermedia.android.clubcastbase.ui.testingOptions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import de.galvovio.west_ham_united.R
import app.environment.AppEnvironment.EnvironmentMode
import app.base.BaseApplication as AppBaseApplication
import app.environment.AppEnvironment as AppState
import storage.CartStorage
import app.testing.ClearDataClickListener
import app.testing.QuaternaryInputWatcher

class TestingOptionsActivity : AppCompatActivity() {

    /**
     * The views are nullable and filled by findViewById in onCreate; every use goes through ?. so
     * an id missing from the layout leaves that control inert instead of crashing.
     */
    private var cmsCustomEnvironmentEdit  : EditText? = null
    private var cmsUsernameEdit           : EditText? = null
    private var cmsPasswordEdit           : EditText? = null

    private var apiCustomEnvironmentEdit  : EditText? = null

    private var cmsProductionItem      : View? = null
    private var cmsDevelopmentItem     : View? = null
    private var apiProductionItem      : View? = null
    private var apiDevelopmentItem     : View? = null
    private var iconProductionItem    : View? = null
    private var iconDevelopmentItem   : View? = null
    private var pushProductionItem    : View? = null
    private var pushBetaItem          : View? = null
    private var backButton            : View? = null
    /**
     * The tick views mark the selected environment of each section; the update methods keep at
     * most one tick per section visible.
     */
    private var cmsProductionTick     : View? = null
    private var cmsDevelopmentTick    : View? = null
    private var pushProductionTick    : View? = null
    private var pushBetaTick          : View? = null

    private var iconProductionTick    : View? = null
    private var iconDevelopmentTick   : View? = null

    private var apiProductionTick  : View?  = null
    private var apiDevelopmentTick : View? = null
    private var apiCustomTick : View? = null
    private var cmsCustomTick      : View? = null

    private var retailItem: View? = null
    private var retailCartIdText: TextView? = null

    /**
     * Taken from the application in onCreate; the text watchers write custom urls into it and the
     * save methods read their storage key names from it. When it is null, saves still redraw ticks
     * but persist nothing.
     */
    private var appState  : AppState? =null

    /**
     * Set by any mode save or any edit of the four text fields and never cleared, so once it is
     * true every back press shows the restart dialog instead of finishing.
     */
    private var environmentChanged = false

    /** The environment and the custom fields as the input watchers of app.testing read them. */
    val environment: AppState?
        get() = appState
    val cmsCustomEnvironmentEditText: EditText?
        get() = cmsCustomEnvironmentEdit
    val cmsUsernameEditText: EditText?
        get() = cmsUsernameEdit
    val cmsPasswordEditText: EditText?
        get() = cmsPasswordEdit
    val apiCustomEnvironmentEditText: EditText?
        get() = apiCustomEnvironmentEdit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_testing_options)

        cmsCustomEnvironmentEdit  = findViewById(R.id.cms_custom_environment_edit )
        cmsUsernameEdit           = findViewById(R.id.cms_username_edit          )
        apiCustomEnvironmentEdit  = findViewById(R.id.api_custom_environment_edit)
        cmsPasswordEdit           = findViewById(R.id.cms_password_edit          )

        cmsProductionItem       = findViewById(R.id.cms_production_item    )
        cmsDevelopmentItem      = findViewById(R.id.cms_development_item   )
        apiProductionItem       = findViewById(R.id.api_production_item    )
        apiDevelopmentItem      = findViewById(R.id.api_development_item   )
        pushProductionItem     = findViewById(R.id.push_production_item  )
        pushBetaItem           = findViewById(R.id.push_beta_item        )
        backButton             = findViewById(R.id.back_button           )
        cmsProductionTick      = findViewById(R.id.cms_production_tick    )
        cmsDevelopmentTick     = findViewById(R.id.cms_development_tick   )
        pushProductionTick    = findViewById(R.id.push_production_tick  )
        pushBetaTick          = findViewById(R.id.push_beta_tick        )
        apiProductionTick       = findViewById(R.id.api_production_tick    )
        apiDevelopmentTick      = findViewById(R.id.api_development_tick   )
        apiCustomTick           = findViewById(R.id.api_custom_tick        )
        cmsCustomTick           = findViewById(R.id.cms_custom_tick        )

        iconProductionTick     = findViewById(R.id.icon_production_tick  )
        iconDevelopmentTick    = findViewById(R.id.icon_development_tick )

        iconProductionItem     = findViewById(R.id.icon_production_item  )
        iconDevelopmentItem    = findViewById(R.id.icon_development_item )

        retailItem             = findViewById(R.id.retail_item           )
        retailCartIdText       = findViewById(R.id.retail_cartId         )

        // The cast requires the app's Application class to be an AppBaseApplication; otherwise
        // onCreate throws ClassCastException.
        appState = (application as AppBaseApplication).environment

        // A null state or mode leaves every tick of that section hidden.
        updateCmsTicks( appState?.cmsMode )
        updateApiTicks( appState?.apiMode         )
        updatePushTicks( appState?.pushMode              )
        updateIconTicks( appState?.currentMode           )

        // The fields are filled before the watchers below are attached, so this first setText
        // neither raises environmentChanged nor writes back into the state. The password field is
        // not filled.
        cmsCustomEnvironmentEdit?.setText( appState?.customPushUrl)
        cmsUsernameEdit?.setText( appState?.customIconUrl)
        apiCustomEnvironmentEdit?.setText( appState?.customApiUrl)

        cmsProductionItem?.setOnClickListener { saveCmsEnvironment (EnvironmentMode.Production ) }
        cmsDevelopmentItem?.setOnClickListener { saveCmsEnvironment (EnvironmentMode.Development) }
        apiProductionItem?.setOnClickListener { saveApiEnvironment (EnvironmentMode.Production ) }
        apiDevelopmentItem?.setOnClickListener { saveApiEnvironment (EnvironmentMode.Development) }
        iconProductionItem?.setOnClickListener { saveIconEnvironment (EnvironmentMode.Production ) }
        iconDevelopmentItem?.setOnClickListener { saveIconEnvironment (EnvironmentMode.Development) }
        // The beta row saves EnvironmentMode.Development, and updatePushTicks maps Development
        // back to the beta tick.
        pushProductionItem?.setOnClickListener { savePushEnvironment (EnvironmentMode.Production) }
        pushBetaItem?.setOnClickListener { savePushEnvironment (EnvironmentMode.Development) }
        // Routing the back button through onBackPressed gives it the same restart prompt as the
        // system back key.
        backButton?.setOnClickListener { onBackPressed() }

        cmsCustomEnvironmentEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                environmentChanged      = true
                // Clearing the field stores null rather than blank text.
                val textLength : Int = s?.length ?: 0
                appState?.customPushUrl = if (textLength == 0) null else s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        cmsUsernameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                environmentChanged      = true
                val textLength : Int = s?.length ?: 0
                appState?.customIconUrl = if (textLength == 0) null else s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The password field only raises the flag; its text is not written into the state here.
        cmsPasswordEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                environmentChanged = true
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        apiCustomEnvironmentEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                environmentChanged       = true
                val textLength : Int = s?.length ?: 0
                appState?.customApiUrl = if (textLength == 0) null else s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The custom API url is also stored as the API host setting, which the next start reads.
        apiCustomEnvironmentEdit?.addTextChangedListener(QuaternaryInputWatcher(this))

        // Reads the value saved under the key cartID; the comparison below treats one fixed
        // sentinel value as no cart.
        val cartId : String = CartStorage.read_data(this, "cartID")

        // The retail row is only shown when a cart id is stored
        if( cartId == "none_1@"){
            retailItem?.visibility = View.GONE
        }
        else{
            retailItem?.visibility = View.VISIBLE
            retailCartIdText?.text = cartId
        }
    }



    /**
     * Hides all three CMS ticks first, then shows the one that matches; for example Custom leaves
     * only cmsCustomTick visible, and null leaves none visible.
     */
    private fun updateCmsTicks(mode: EnvironmentMode?) {
        cmsDevelopmentTick?.visibility = View.GONE
        cmsProductionTick?.visibility  = View.GONE
        cmsCustomTick?.visibility  = View.GONE

        when (mode) {
            EnvironmentMode.Production   -> cmsProductionTick
            EnvironmentMode.Development  -> cmsDevelopmentTick
            EnvironmentMode.Custom  -> cmsCustomTick
            else                         -> null
        }?.visibility = View.VISIBLE
    }


    /**
     * Persists the choice as the ordinal string under the key named by cmsEnvironmentName, so
     * reordering the EnvironmentMode constants would change what stored values mean. The tick is
     * redrawn and the flag set even when appState is null and nothing was written.
     */
    fun saveCmsEnvironment(mode: EnvironmentMode) {
        appState?.let {
            CartStorage.writeData( this, it.cmsEnvironmentName, mode.ordinal.toString())
        }
        updateCmsTicks(mode)
        environmentChanged = true
    }


    /**
     * Follows the same hide-then-show pattern as updateCmsTicks, including a custom tick for the
     * API section.
     */
    private fun updateApiTicks(mode: EnvironmentMode?) {
        apiDevelopmentTick?.visibility = View.GONE
        apiProductionTick?.visibility  = View.GONE
        apiCustomTick?.visibility  = View.GONE
        when (mode) {
            EnvironmentMode.Production -> apiProductionTick
            EnvironmentMode.Development -> apiDevelopmentTick
            EnvironmentMode.Custom -> apiCustomTick
            else                        -> null
        }
            ?.visibility = View.VISIBLE
    }


    /**
     * Works like saveCmsEnvironment but keyed by apiEnvironmentName; the custom API url is saved
     * by the text watchers, not here.
     */
    fun saveApiEnvironment(mode: EnvironmentMode) {
        appState?.let {
            CartStorage.writeData( this, it.apiEnvironmentName, mode.ordinal.toString())
        }
        updateApiTicks(mode)
        environmentChanged = true
    }


    /**
     * The icon section has no custom tick, so Custom and null both fall to else and leave both
     * ticks hidden.
     */
    private fun updateIconTicks(mode: EnvironmentMode?) {
        iconDevelopmentTick?.visibility = View.GONE
        iconProductionTick?.visibility  = View.GONE
        when (mode) {
            EnvironmentMode.Production -> iconProductionTick
            EnvironmentMode.Development -> iconDevelopmentTick
            else                        -> null
        }
            ?.visibility = View.VISIBLE
    }


    /**
     * Stores the ordinal under iconEnvironmentName, just as the other save methods do for their
     * keys.
     */
    fun saveIconEnvironment(mode: EnvironmentMode) {
        appState?.let {
            CartStorage.writeData( this, it.iconEnvironmentName, mode.ordinal.toString())
        }
        updateIconTicks(mode)
        environmentChanged = true
    }


    /**
     * Development maps to the beta tick; Custom shows no tick.
     */
    private fun updatePushTicks(mode: EnvironmentMode?) {
        pushBetaTick?.visibility = View.GONE
        pushProductionTick?.visibility  = View.GONE
        when (mode) {
            EnvironmentMode.Production -> pushProductionTick
            EnvironmentMode.Development -> pushBetaTick
            else                        -> null
        }
            ?.visibility = View.VISIBLE
    }


    /**
     * Stores the ordinal under pushEnvironmentName and ticks the matching row.
     */
    fun savePushEnvironment(mode: EnvironmentMode) {
        appState?.let {
            CartStorage.writeData( this, it.pushEnvironmentName, mode.ordinal.toString())
        }
        updatePushTicks(mode)
        environmentChanged = true
    }


    /**
     * When nothing changed, back finishes normally. Otherwise the activity stays open behind a
     * dialog: Cancel only dismisses it, and Close App hands control to ClearDataClickListener with
     * this activity.
     */
    override fun onBackPressed() {
        if (environmentChanged) {
            AlertDialog.Builder(this)
                .setTitle("Values changed")
                .setMessage("App must restart to enable changes. Please reopen.")
                .setPositiveButton("Close App", ClearDataClickListener(this))
                .setNegativeButton("Cancel", null)
                .show()
        }
        else super.onBackPressed()
    }


}
