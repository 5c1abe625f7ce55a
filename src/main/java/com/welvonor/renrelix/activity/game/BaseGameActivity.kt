package com.welvonor.renrelix.activity.game

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.welvonor.renrelix.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import app.game.GameBase
import renrelix.field.FieldFragment
import renrelix.field.FieldFragment.CellListener
import renrelix.app.core.util.toPx

/**
 * Describes basic controls of game activity: next, leave, etc.
 */
abstract class BaseGameActivity : AppCompatActivity(), CellListener {

    /**
     * Created and given its unit id in onCreate; any use before that throws.
     */
    private lateinit var adSplash: InterstitialAd
    /**
     * Set on ACTION_DOWN and read on the matching ACTION_UP to measure the horizontal swipe.
     */
    private var touchStartX: Float = 0.toFloat()
    private var touchEndX: Float = 0.toFloat()
    /**
     * Parent game activity.
     */
    @get:JvmName("getBaseActivity")
    var parentActivity: BaseGameActivity? = null
    var game: GameBase? = null
    /**
     * The reference to the left, primary field.
     */
    @get:JvmName("getPrimaryFragment")
    var primaryFieldFragment: FieldFragment? = null
    /**
     * The reference to the right, secondary field.
     */
    @get:JvmName("getSecondaryFragment")
    var secondaryFieldFragment: FieldFragment? = null
    /**
     * Revealed field shown by swiping once the game is finished.
     */
    private var boardFragment: FieldFragment? = null
    private lateinit var mAdView: AdView
    /**
     * True while the revealed board is shown. It makes each swipe direction work only once in
     * turn.
     */
    private var flipped: Boolean = false
    /**
     * Whether taps on the board are taken.
     */
    @get:JvmName("isMyTurn")
    @set:JvmName("setMyTurn")
    var inputEnabled = true
    @set:JvmName("setGameOver")
    var gameFinished = false
    /**
     * By default we use north-south orientation
     */
    internal var orientation = 1
    /**
     * Exit from game screen button listener.
     */
    internal val clickListener: View.OnClickListener = GameExitListener(this)

    /**
     * Does nothing when "pref_advertising_splash_enabled" is false (it defaults to true). mAdView
     * is a single view, so it must not still be attached to another layout when this is called
     * again.
     */
    internal fun attachAdBelow(mainLayout: RelativeLayout, below: Button) {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_advertising_splash_enabled", true)) {
            val adParams = mAdView.layoutParams as RelativeLayout.LayoutParams
            adParams.addRule(RelativeLayout.BELOW, below.id)
            // Replaces the top margin set in createAdView with a larger gap below the anchor
            // button.
            adParams.topMargin = 12.0.toPx()
            mAdView.layoutParams = adParams
            mainLayout.addView(mAdView)
        }
    }

    private fun createAdView(): AdView {
        // Create an ad.
        val adView = AdView(this)
        // Only centring is set here; the vertical position comes from the BELOW rule in
        // attachAdBelow.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.setMargins(0, 10.0.toPx(), 0, 0)
        adView.layoutParams = layoutParams
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(resources.getString(R.string.game_page_ads_block))
        return adView
    }

    /**
     * Shows the toast only when the game state is finished but this activity's gameFinished flag
     * is still false.
     */
    private fun showLoseMessage() {
        if (!gameFinished) {
            if (game!!.isFinished) {
                Toast.makeText(parentActivity, resources.getString(R.string.game_lose_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadAdSplash() {
        // Create ad request.
        val adRequestSplash = AdRequest.Builder().build()
        // Begin loading the splash ad.
        adSplash.loadAd(adRequestSplash)
    }

    /**
     * Fabric method that create default button with common layout parameters.
     *
     * @param id               Id for newly created button to interact with it programmatically.
     * @param text             Text to show on the button.
     * @param clickListener    Listener for button click events.
     * @param idToBeBelowShown Below which other button you want to show you button
     * @return Fully configured default button.
     */
    internal fun createButton(id: Int, text: String, clickListener: View.OnClickListener, idToBeBelowShown: Int = -1): Button {
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 4.0.toPx()
        // With the default -1, or any non-positive id, no BELOW rule is added, so the button sits
        // at the top of the layout.
        if (idToBeBelowShown > 0) {
            layoutParams.addRule(RelativeLayout.BELOW, idToBeBelowShown)
        }
        val button: Button = Button(parentActivity)
        button.layoutParams = layoutParams
        button.text = text
        button.id = id
        button.setOnClickListener(clickListener)
        return button
    }

    /**
     * Show fragment on field container
     *
     * @param containerID Resource id of container where to show fragment.
     * @param fragment    Fragment to be shown.
     */
    internal fun showFragment(containerID: Int, fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerID, fragment)
        transaction.commit()
    }

    protected fun showFragmentWithFlip(containerID: Int, fragment: Fragment?, clockwise: Boolean) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Clockwise passes the right-flip animators first and the left-flip ones second; the other
        // direction swaps the pairs.
        if (clockwise) {
            transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out, R.animator.card_flip_left_in,
                    R.animator.card_flip_left_out)
        } else {
            transaction.setCustomAnimations(R.animator.card_flip_left_in, R.animator.card_flip_left_out, R.animator.card_flip_right_in,
                    R.animator.card_flip_right_out)
        }
        // Throws if no fragment is given.
        transaction.replace(containerID, fragment!!)
        transaction.commit()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Swipes are tracked only after the game is finished. Every event still goes to super
        // below, so the field keeps receiving touches.
        if (game!!.isFinished) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //when user first touches the screen we get x coordinate
                    touchStartX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    touchEndX = event.x
                    // Left to Right swipe action
                    val swipeWidth = touchEndX - touchStartX
                    // The threshold is 200 in event coordinates. For example, down at 100 and up
                    // at 350 gives 250, which shows the board; a second such swipe is ignored
                    // while flipped is true.
                    if (swipeWidth > 200 && !flipped) {
                        //if sweep left to right go to next page
                        flipped = true
                        showFragmentWithFlip(R.id.field_container, boardFragment, false)
                        // The board is given the currently active field each time it is flipped
                        // in.
                        boardFragment!!.pendingField = game!!.activeField()
                    } else if (swipeWidth < -200 && flipped) {
                        //if sweep right to left go to previous page
                        flipped = false
                        // Goes back to the field for the grid currently in play: right when on the
                        // primary grid, otherwise left.
                        showFragmentWithFlip(R.id.field_container, if (game!!.isOnPrimaryGrid) secondaryFieldFragment else primaryFieldFragment, true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed so the game state is checked before the activity closes.
        showLoseMessage()
        // Override default animation
        super.onBackPressed()
        // Called after super.onBackPressed so the slide animation applies to the exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Purpose is to initialize internal fields
     *
     * @param bundle The default bundle.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created once and kept revealed. Every swipe reuses this instance.
        boardFragment = FieldFragment.create(this)
        boardFragment!!.isRevealed = true
        // loading ads block
        MobileAds.initialize(applicationContext, resources.getString(R.string.app_adb_id))
        mAdView = createAdView()
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        adSplash = InterstitialAd(this)
        adSplash.setAdUnitId(resources.getString(R.string.splash_page_ads_block))
        // adSplash must be constructed and given its unit id before this load.
        loadAdSplash()
    }

    /**
     * Keeps the game activity that the listeners reach as the base activity.
     */
    fun initGame(activity: BaseGameActivity) {
        parentActivity = activity
    }

    /**
     * Only the online game has a game to leave.
     */
    internal open fun leaveGame() {
    }

    companion object {
        @JvmStatic
        fun leaveGame(activity: BaseGameActivity) = activity.leaveGame()

        @JvmStatic
        fun getSplashAd(activity: BaseGameActivity) = activity.adSplash
    }
}
