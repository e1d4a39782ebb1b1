/*
 * Gives screens a shared base activity. onCreate inflates the binding and makes its root the
 * content. Moxy's moxyPresenter delegate gets the presenter from the injected provider. setState
 * keeps the latest state, and onSaveInstanceState writes that state's Parcelable form into the
 * Bundle. sendStatEvent sends an event by name to AppsFlyer and logs it.
 */
package ru.zenrenix.www.splash.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.appsflyer.AppsFlyerLib
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.MvpPresenter
import moxy.ktx.moxyPresenter
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.router.Router
import ru.zenrenix.www.utils.Logger

/**
 * B is the screen's view binding, S the state its presenter sends with setState, PS the
 * Parcelable form of that state, and P the presenter, which Hilt provides.
 */
abstract class BaseActivity<B : ViewBinding, S : BaseState<PS>, PS : Parcelable, P : MvpPresenter<*>> :
    MvpAppCompatActivity() {

    @Inject
    lateinit var presenterProvider: Provider<P>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * The factory runs only when Moxy has no presenter kept for this screen, so a re-created
     * activity gets the presenter it had before. The provider must be injected before the
     * presenter is first used.
     */
    val presenter: P by moxyPresenter { presenterProvider.get() }

    /**
     * Set in onCreate, so reading binding before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * Stays null until the first setState, and nothing is saved while it is null.
     */
    var state: S? = null
        private set

    abstract fun inflateBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
    }

    /**
     * Overrides that draw the state should call super, because otherwise state stays unset and
     * onSaveInstanceState saves nothing.
     */
    open fun setState(state: S) {
        this.state = state
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        state?.let { outState.putParcelable(KEY_STATE, it.toParcelable()) }
    }

    fun sendStatEvent(eventModel: EventModel) {
        // Only the event name goes to AppsFlyer, since the values map is null.
        AppsFlyerLib.getInstance().logEvent(this, eventModel.name, null)
        Logger.info("Event sent: ${eventModel.name}")
    }

    private companion object {
        const val KEY_STATE = "STATE"
    }
}
