/*
 * Drives the main screen: it shows connection status, a country flag and a connect button, and
 * routes taps into the connect, server-pick, share and quick-connect flows. Status strings passed
 * to handleStatusIntent become e_2 levels. Those levels then map onto three ConnectionState
 * values, which pick the view set to show and may start a follow-up connect or speed test. Connect
 * and load steps run as tasks posted on a Handler, delayed by 1000 ms when ad delay is enabled and
 * the network is not ready. The VPN control service is bound on every resume and unbound on every
 * pause, and a Firestore snapshot listener lives from onCreate until onDestroy.
 */
package ui.widget

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.turbo.dovevpn.R

import fr.bmartel.speedtest.SpeedTestSocket

import de.blinkt.openvpn.St
import de.blinkt.openvpn.core.D
import de.blinkt.openvpn.core.e_2
import de.blinkt.openvpn.core.IOpenVPNServiceInternal

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.ads.AdManager
import main.ui.ads.BannerAd
import vpn.control.screen.VpnStartActivity
import engine.vpn.profile.VpnHolder
import vpn.client.core.bg.VpnControlService
import core.shared.data.AppCache as Preference
import app.util.NetworkUtil
import app.util.ClickGuard
import app.util.AppUtils
import app.util.ToastUtil
import app.util.ServerChangedEvent
import app.util.ValueHolder
import app.model.UpdateInfo
import core.shared.view.ConfirmDialog
import app.core.dialog.ResultDialog
import app.api.ApiRequests

class MainActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Starts this activity from any context; no extras are added, so the screen builds its
         * state from VpnHolder and D on creation.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * These static functions let code outside the class read and write the activity's private
         * fields and call its private methods, always through an explicit activity argument.
         */
        @JvmStatic fun handleIntent(act: MainActivity, intent: Intent) = act.handleStatusIntent(intent)
        @JvmStatic fun setAdPending(act: MainActivity, pending: Boolean) { act.adPending = pending }
        @JvmStatic fun getTimeView(act: MainActivity): TextView = act.tvTime
        @JvmStatic fun getSpeedTestMode(act: MainActivity): Int = act.speedTestMode
        @JvmStatic fun setSpeedTestMode(act: MainActivity, mode: Int) { act.speedTestMode = mode }
        @JvmStatic fun setTestUrl(act: MainActivity, url: String) { act.testUrl = url }
        @JvmStatic fun setDelaySeconds(act: MainActivity, seconds: Int) { act.delaySeconds = seconds }
        @JvmStatic fun setVpnService(act: MainActivity, service: IOpenVPNServiceInternal?) { act.vpnService = service }
        @JvmStatic fun initAdsStatic(act: MainActivity) = act.initAds()
    }

    private lateinit var tvMessage: TextView
    private lateinit var tvTime: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var btnConnect: Button
    private lateinit var ivCountry: ImageView
    private lateinit var bottomBanner: BannerAd
    /**
     * Set from outside through setAdPending; onResume consumes it, so at most one ad attempt
     * follows each time it is set.
     */
    private var adPending = false
    /**
     * Seconds of uptime at the last ad shown on resume, compared against
     * Preference.adIntervalSeconds().
     */
    private var lastAdTime: Long = 0
    /**
     * Set by requestVpnPermission and consumed once by the next DISCONNECTED state, which then
     * calls connectVpn(true).
     */
    private var connectPending = false
    private var ready = true
    private var bannerLoaded = false
    var serverList = ArrayList<String>()
    /**
     * An empty value makes SpeedTestTask fall back to its built-in download address.
     */
    private var testUrl = ""
    /**
     * Below 1 the speed test runs an open download; from 1 up it runs a fixed download of this
     * many seconds.
     */
    private var delaySeconds = 0
    private var speedTestMode = 0
    /**
     * Set from outside through setVpnService; stays null until then.
     */
    private var vpnService: IOpenVPNServiceInternal? = null
    private val activity get() = this
    /**
     * Kept so onDestroy can remove the control-info snapshot listener registered in
     * listenCtrlInfo.
     */
    private var firestoreRegistration: ListenerRegistration? = null

    private val serviceConnection = VpnServiceConnection(this)
    /**
     * Collapses the many e_2 levels into the three states that applyState knows how to draw.
     */
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED }

    /**
     * Back never finishes directly; the exit dialog decides between going back to the task list
     * and finishing.
     */
    override fun onBackPressed() { showExitDialog() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Views must be bound before startupSequence, because updateCountryIcon writes to
        // ivCountry.
        setContentView(R.layout.act_ha)
        bindViews()
        startupSequence()
        registerEventBus()
        registerReceivers()
        listenCtrlInfo()
    }

    /**
     * Runs on the main thread, so the result dialog can be shown straight away after the progress
     * dialog is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: ValueHolder) {
        dismissProgressDialog()
        showResultDialog(e.value)
    }

    /**
     * After a server change the flag is refreshed first; when D.f() holds, the permission flow
     * also starts and marks a connect as pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: ServerChangedEvent) {
        updateCountryIcon()
        if (D.f()) requestVpnPermission()
    }

    override fun onDestroy() {
        firestoreRegistration?.remove()
        super.onDestroy()
    }

    override fun onPause() {
        // Pairs with the bindService call in onResume, so the binding exists only while the screen
        // is in the foreground.
        unbindService(serviceConnection)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val intent = Intent(this, VpnControlService::class.java)
        intent.action = "com.turbo.dovevpn.START_SERVICE"
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        // Show an ad on return, at most once per configured interval
        if (adPending) {
            adPending = false
            if (Preference.isRewardEnabled() && Preference.adType() == 0) {
                // Seconds of uptime. For example, with lastAdTime 100, now 160 and an interval of
                // 60, the difference is 60 and an ad is shown.
                val now = SystemClock.uptimeMillis() / 1000L
                if (now - lastAdTime >= Preference.adIntervalSeconds()) {
                    if (AdManager.isAdReady()) {
                        // The timestamp moves only when an ad is ready, so an unready ad leaves
                        // the interval open for the next resume.
                        lastAdTime = now
                    }
                    AdManager.show(AdCloseListener())
                }
            }
        }
        adPending = false
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickGuard.isRapidClick()) return
        when (v.id) {
            R.id.btnConnect -> {
                // When D.f() holds the button opens VpnStartActivity; otherwise it begins a manual
                // connect.
                if (D.f()) {
                    startActivity(VpnStartActivity.createIntent(VpnHolder.context()))
                } else {
                    connectVpn(true)
                }
            }
            R.id.ivCountry -> openCountryPicker()
            R.id.ll_share -> AppUtils.shareApp(activity)
            R.id.ll_fast -> {
                val cfg = VpnHolder.current
                // Type 1 is the value connectBestServer also assigns before launching the
                // best-choice profile.
                cfg?.type = 1
                // Whatever VpnHolder.current held, including null, is stored back unchanged
                // apart from the type.
                VpnHolder.current = cfg
                updateCountryIcon()
                // Same branching as the connect button, except that when D.f() holds this path
                // goes through requestVpnPermission, so a connect follows the next disconnect.
                if (D.f()) requestVpnPermission() else connectVpn(true)
            }
        }
    }

    private fun bindViews() {
        ivCountry = findViewById(R.id.ivCountry)
        ivCountry.setOnClickListener(this)
        tvMessage = findViewById(R.id.tvStatus)
        tvTime = findViewById(R.id.tvTime)
        progressBar = findViewById(R.id.progressBar)
        btnConnect = findViewById(R.id.btnConnect)
        btnConnect.setOnClickListener(this)
        findViewById<View>(R.id.ll_share).setOnClickListener(this)
        findViewById<View>(R.id.ll_fast).setOnClickListener(this)
        tvMessage.text = ""

        // D.e() is checked before D.f(), so when both hold the screen starts in the connected
        // layout.
        when {
            D.e() -> showConnectedState()
            D.f() -> showConnecting()
            else -> showIdleState()
        }
    }

    private fun startupSequence() {
        startBootSequence()
        updateCountryIcon()
        loadLastStatus()
    }

    private fun registerReceivers() {
        try {
            // A failure to register any receiver is swallowed, so onCreate still goes on to
            // listenCtrlInfo.
            registerAction("com.turbo.dovevpn.VPN_STATUS", StatusReceiver(this))
            registerAction("com.turbo.dovevpnBC_UPDATE_TIME", TimerReceiver(this))
            registerAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, HomeKeyReceiver(this))
        } catch (e: Exception) {}
    }

    private fun updateCountryIcon() {
        val cfg = VpnHolder.current
        // A missing server, or one whose isBest() is true, shows the auto icon instead of a flag.
        if (cfg != null && !cfg.isBest()) {
            ivCountry.setImageResource(cfg.flagRes())
        } else {
            ivCountry.setImageResource(R.drawable.ic_auto)
        }
    }

    private fun initAds() {
        // Initializes the ads SDK with the configured app id before the banner and the
        // interstitial manager are set up.
        MobileAds.initialize(this, Preference.config().getAppId())
        initBanner()
        AdManager.setup()
        AdManager.preload()
    }

    private fun startBootSequence() {
        // When D.e() is false, the progress dialog and LoadResultTask run first; when it is true,
        // ads are initialized at once.
        if (!D.e()) {
            showProgressDialog()
            var delay = 0
            if (Preference.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
                delay = 1000
                ApiRequests.launchWorkers()
            }
            // Posts after 0 ms normally, or after 1000 ms when Preference.isAdDelayEnabled() holds and there
            // is no network, giving the workers started just above a second's head start.
            Handler().postDelayed(LoadResultTask(this), delay.toLong())
        } else {
            initAds()
        }
    }

    fun requestVpnPermission() {
        // Consumed in applyState on the next DISCONNECTED state, which turns this request into
        // connectVpn(true).
        connectPending = true
        val intent = VpnStartActivity.createIntentWithParam(activity, true)
        startActivity(intent)
    }

    private fun showExitDialog() {
        // The ad is requested before the dialog is built, so it can appear over the dialog.
        if (Preference.isAdsEnabled() && Preference.adType() == 0) {
            AdManager.show(AdNoOpListener.INSTANCE)
        }
        // When D.e() holds, confirming sends the app back via BackToTaskListener and the
        // interstitial is preloaded again for adType 0; otherwise FinishListener is used.
        val dialog = if (D.e()) {
            if (Preference.adType() == 0) AdManager.preload()
            ConfirmDialog(activity, 1, BackToTaskListener(this))
        } else {
            ConfirmDialog(activity, 1, FinishListener(this))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The listener is handed to FetchServersTask, which runs after 0 ms, or after 1000 ms when ad
     * delay is on and the network is not ready.
     */
    fun runAfterAdDelay(listener: Listener) {
        showProgressDialog()
        var delay = 0
        if (Preference.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
            delay = 1000
            ApiRequests.launchWorkers()
        }
        Handler().postDelayed(FetchServersTask(this, listener), delay.toLong())
    }

    fun launchProfile() {
        val cfg = VpnHolder.current
        // An empty config counts the same as no server: a toast is shown and the views return to
        // the ready layout.
        if (cfg != null && !TextUtils.isEmpty(cfg.config())) {
            val intent = Intent(VpnHolder.context(), St::class.java)
            intent.putExtra("profileName", cfg.profileName())
            intent.putExtra("profileData", cfg.config())
            intent.putExtra("profileIP", cfg.getIp())
            intent.action = Intent.ACTION_MAIN
            startActivity(intent)
        } else {
            ToastUtil.showToastResSafe(activity, R.string.no_server_data)
            resetViews()
        }
    }

    fun connectBestServer() {
        dismissProgressDialog()
        val cfg = VpnHolder.current
        // On success the current config is renamed to the best-choice label and given type 1
        // before launchProfile reads it again.
        if (cfg != null && !TextUtils.isEmpty(cfg.config())) {
            cfg.name = getString(R.string.best_choice)
            cfg.type = 1
            VpnHolder.current = cfg
            launchProfile()
        } else {
            ToastUtil.showToastSafe(activity, getString(R.string.no_server_data))
            // With no usable config, VpnStartActivity is opened with the same flag that
            // requestVpnPermission passes.
            val intent = VpnStartActivity.createIntentWithParam(VpnHolder.context(), true)
            startActivity(intent)
            tvMessage.text = ""
            resetViews()
        }
    }

    @Suppress("deprecation")
    private fun connectVpn(isManual: Boolean) {
        // The interstitial shows only for manual connects with interstitials enabled and adType 0.
        if (isManual && Preference.isInterstitialEnabled() && Preference.adType() == 0) {
            AdManager.show(AdEmptyListener())
        }
        showConnecting()
        val cfg = VpnHolder.current
        // A manually chosen server connects through runAfterAdDelay. An auto or missing server
        // goes through ConnectTask.
        if (cfg != null && !cfg.isBest()) {
            runAfterAdDelay(MainCallback(this))
        } else {
            showProgressDialog()
            var delay = 0
            if (Preference.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
                delay = 1000
                ApiRequests.launchWorkers()
            }
            Handler().postDelayed(ConnectTask(this), delay.toLong())
        }
    }

    fun loadServers() {
        val firestore = FirebaseFirestore.getInstance()
        val builder = FirebaseFirestoreSettings.Builder()
        builder.setPersistenceEnabled(false)
        firestore.setFirestoreSettings(builder.build())
        val collection = firestore.collection("servers").document("mainserver")
        val listener = collection.get()
        listener.addOnSuccessListener(ServerListListener(this))
        listener.addOnFailureListener(FailureListener(this))
        listener.addOnCanceledListener(CanceledListener(this))
    }

    /**
     * Uses the same 0 or 1000 ms delay rule as the other connect paths, but hands it to
     * DelayedRequestTask on a new thread instead of a Handler.
     */
    fun runSpeedTest(mode: Int, url: String) {
        var delay = 0
        if (Preference.isAdDelayEnabled() && !NetworkUtil.isNetworkReady()) {
            delay = 1000
            ApiRequests.launchWorkers()
        }
        Thread(DelayedRequestTask(delay, mode, url)).start()
    }

    /**
     * Same layout as resetViews.
     */
    fun showIdleState() {
        tvTime.text = "00:00"
        tvTime.visibility = View.INVISIBLE
        tvMessage.setText(R.string.string_ready)
        progressBar.visibility = View.INVISIBLE
        btnConnect.setText(R.string.connect)
    }

    private fun showConnectedState() {
        progressBar.visibility = View.INVISIBLE
        tvTime.visibility = View.VISIBLE
        tvTime.text = "00:00"
        tvMessage.setText(R.string.string_connected)
        btnConnect.setText(R.string.disconnect)
    }

    private fun showConnecting() {
        tvTime.visibility = View.INVISIBLE
        tvTime.text = "00:00"
        tvMessage.setText(R.string.connecting)
        progressBar.visibility = View.VISIBLE
        btnConnect.setText(R.string.stop)
    }

    private fun showConnectedInitial() {
        tvTime.visibility = View.VISIBLE
        tvMessage.setText(R.string.state_connected)
        progressBar.visibility = View.INVISIBLE
        btnConnect.setText(R.string.disconnect)
        // With adType 0 an ad refresh is posted 6500 ms later; with adType 2 an ad is shown at
        // once; other types show none here.
        if (Preference.isInterstitialEnabled()) {
            if (Preference.adType() == 0) {
                Handler().postDelayed(AdRefreshTask.instance, 6500)
            } else if (Preference.adType() == 2) {
                AdManager.show(AdLoadListener())
            }
        }
        AppUtils.showRatingDialog(activity, EmptyCallback.instance)
    }

    fun showConnectingWait() { showConnecting() }

    /**
     * Any exception from building or showing the dialog is swallowed.
     */
    fun showResultDialog(result: String) {
        try {
            ResultDialog(activity, result).show()
        } catch (e: Exception) {}
    }

    private fun resetViews() {
        tvTime.visibility = View.INVISIBLE
        tvTime.text = "00:00"
        tvMessage.setText(R.string.string_ready)
        progressBar.visibility = View.INVISIBLE
        btnConnect.setText(R.string.connect)
    }

    private fun openCountryPicker() = ServerListActivity.start(this)

    private fun loadLastStatus() {
        val info = Preference.updateInfo()
        if (info != null) showUpdatePrompt(info)
    }

    private fun showUpdatePrompt(info: UpdateInfo) {
        // The promo dialog appears only when the stored version code is greater than 104.
        if (info.getVersionCode() > 104) AppUtils.showPromoDialog(activity, info)
    }

    private fun onVpnStateChanged(state: e_2) {
        // This first mapping runs whatever D.f() returns; LEVEL_DISCONNECTING, LEVEL_STARTING and
        // LEVEL_CONNECTED each change the layout.
        when (state) {
            e_2.LEVEL_DISCONNECTING -> applyState(ConnectionState.DISCONNECTED)
            e_2.LEVEL_STARTING -> applyState(ConnectionState.CONNECTING)
            e_2.LEVEL_CONNECTED -> applyState(ConnectionState.CONNECTED)
            else -> {}
        }

        // The finer status messages below apply only when D.f() holds.
        if (!D.f()) return

        when (state) {
            e_2.LEVEL_CONNECTED -> {}
            e_2.LEVEL_VPNPAUSED -> { applyState(ConnectionState.DISCONNECTED); tvMessage.setText(R.string.string_connection_paused) }
            e_2.LEVEL_CONNECTING_SERVER_REPLIED -> tvMessage.setText(R.string.string_authenticating)
            // showConnectingWait sets the connecting text, which is then replaced by the waiting
            // message.
            e_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> { showConnectingWait(); tvMessage.setText(R.string.string_waiting_for_server) }
            e_2.LEVEL_NONETWORK, e_2.LEVEL_NOTCONNECTED -> {}
            e_2.LEVEL_START -> tvMessage.setText(R.string.connecting)
            e_2.LEVEL_AUTH_FAILED -> { applyState(ConnectionState.DISCONNECTED); tvMessage.setText(R.string.string_authentication_failed) }
            e_2.LEVEL_WAITING_FOR_USER_INPUT -> tvMessage.setText(R.string.string_waiting_for_user)
            else -> {}
        }
    }

    private fun applyState(s: ConnectionState) {
        when (s) {
            ConnectionState.CONNECTED -> showConnectedInitial()
            ConnectionState.CONNECTING -> showConnecting()
            ConnectionState.DISCONNECTED -> {
                tvMessage.text = ""
                resetViews()
                // A pending connect wins over the speed test. For example, after
                // requestVpnPermission sets connectPending, a disconnect calls connectVpn(true)
                // once, and the next disconnect with a stored key runs runSpeedTest(2, key)
                // instead.
                if (connectPending) {
                    connectPending = false
                    connectVpn(true)
                } else if (!TextUtils.isEmpty(Preference.lastServerKey())) {
                    runSpeedTest(2, Preference.lastServerKey())
                }
            }
        }
    }

    private fun handleStatusIntent(intent: Intent) {
        val status = intent.getStringExtra("status")
        // The status extra is looked up by name, so it must match an e_2 constant exactly.
        val state = e_2.valueOf(status ?: "")
        onVpnStateChanged(state)
    }

    /**
     * Unlike loadServers, this keeps a live listener on the main/ctrl_info document until
     * onDestroy removes it; setup failures are swallowed.
     */
    fun listenCtrlInfo() {
        try {
            val ref = FirebaseFirestore.getInstance()
            val builder = FirebaseFirestoreSettings.Builder()
            builder.setPersistenceEnabled(false)
            ref.setFirestoreSettings(builder.build())
            val doc = ref.collection("main").document("ctrl_info")
            firestoreRegistration = doc.addSnapshotListener(CtrlInfoListener(this))
        } catch (e: Exception) {}
    }

    @Suppress("deprecation")
    fun initBanner() {
        // The flag is set before the enabled check, so a call while the banner is disabled also
        // blocks later calls from creating it.
        if (bannerLoaded) return
        bannerLoaded = true
        if (Preference.isBannerEnabled()) {
            bottomBanner = BannerAd(activity, Preference.config().getBannerId(), AdSize.LARGE_BANNER)
            bottomBanner.attachTo(findViewById<View>(R.id.banner) as LinearLayout)
            bottomBanner.load()
        }
    }

    fun onRequestFinished() = dismissProgressDialog()

    /**
     * Callbacks passed through runAfterAdDelay for the outcome of loading a server.
     */
    interface Listener {
        fun onServerLoaded()
        fun onServerLoadFailed()
    }

    inner class SpeedTestTask : AsyncTask<String, Void, String>() {
        @JvmField val mainActivity: MainActivity = this@MainActivity

        override fun doInBackground(vararg params: String): String {
            val tester = SpeedTestSocket()
            try {
                tester.addSpeedTestListener(SpeedTestListener(this))
                val seconds = delaySeconds
                val defaultUrl = "http://ipv4.ikoula.testdebit.info/1M.iso"
                // For example, delaySeconds 0 runs an open download, while delaySeconds 5 runs a
                // fixed download of 5000 ms.
                if (seconds < 1) {
                    tester.startDownload(if (!TextUtils.isEmpty(testUrl)) testUrl else defaultUrl)
                } else {
                    tester.startFixedDownload(if (!TextUtils.isEmpty(testUrl)) testUrl else defaultUrl, delaySeconds * 1000)
                }
            } catch (e: Exception) {}
            // The same string is returned whether the download started or an exception was
            // swallowed.
            return "type_error"
        }

        override fun onPreExecute() {}
    }
}
