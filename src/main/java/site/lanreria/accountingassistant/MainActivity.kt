/*
 * Hosts the app's single activity, which takes injected DAOs, a subscription manager and a
 * purchase manager, and draws a Compose UI that shows either a biometric lock screen or a
 * string-based router. MainNavigation picks one screen from a saved route string and a saved loan
 * id. Each screen's callbacks change that route and call AuthViewModel and SubscriptionManager.
 * Subscription status is refreshed from several places: the splash decision, a successful login,
 * the premium screen, a five-minute loop while the content is composed, and every onResume.
 * onDestroy releases the purchase manager before the activity goes away.
 */
package site.lanreria.accountingassistant

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import subscription.PurchaseManager
import subscription.SubscriptionManager
import dagger.hilt.android.AndroidEntryPoint
import app.installments.db.InstallmentDao
import app.installments.db.LoanDao
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.backup.ReminderWorkScheduler
import app.ui.home.AddLoanScreen
import app.ui.home.BiometricLockScreen
import screens.HelpScreen
import app.ui.home.HomeScreen
import app.ui.home.LoanDetailsScreen
import app.ui.home.LoginScreen
import app.ui.home.PremiumScreen
import app.ui.home.RegisterScreen
import app.ui.home.ReportScreen
import app.splash.SplashScreen
import theme.accountingappTheme
import app.auth2.AuthViewModel
import app.auth2.LoanViewModel
import app.auth2.SettingsViewModel
import app.di.BaseMainActivity

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    // دسترسی به DAO ها برای گزارش‌گیری
    @Inject lateinit var loanDao: LoanDao
    /**
     * The two DAOs are used only to hand them straight to ReportScreen; the activity runs no
     * queries itself.
     */
    @Inject lateinit var installmentDao: InstallmentDao

    // دسترسی به مدیر اشتراک
    @Inject lateinit var subscriptionManager: SubscriptionManager

    /**
     * Used to start the purchase flow from the premium route and released in onDestroy.
     */
    @Inject lateinit var billingHelper: PurchaseManager

    //-- فراخوانی نتیجه مجوز اعلانات:
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Toast.makeText(this, "مجوز اعلان\u200cها فعال شد.", Toast.LENGTH_SHORT).show()
            // Scheduling happens only on a grant. A denial shows the long toast below and
            // schedules nothing.
            ReminderWorkScheduler.schedule(this)
        } else {
            Toast.makeText(
                this,
                "بدون مجوز اعلان، سررسید اقساط اطلاع\u200cرسانی نخواهد شد.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    //-- درخواست مجوز اعلانات:
    fun requestNotificationPermission() {
        // Runtime notification permission exists only from API 33 (TIRAMISU). Below that,
        // scheduling proceeds without any prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                // The launcher is created as a property initializer, so it is registered before
                // the activity starts, as the result API requires. The callback above handles the
                // user's answer.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // اگر مجوز دارد، همین الان ثبت کن
                ReminderWorkScheduler.schedule(this)
            }
        } else {
            // نسخه‌های قدیمی (زیر اندروید 13) به مجوز پاپ‌آپ نیاز ندارند
            ReminderWorkScheduler.schedule(this)
        }
    }

    /**
     * Acts as a manual router with no back stack. Each branch's back or done callback sets
     * currentRoute to "home", "login" or "register" explicitly. The saved state keeps the current
     * screen and selected loan across configuration changes.
     */
    @Composable
    fun MainNavigation(authViewModel: AuthViewModel) {
        // --- 1. Define System Components & Navigation ---
        val context = LocalContext.current

        // State to control screen
        var currentRoute by rememberSaveable { mutableStateOf("splash") } // splash, login, register, home, add_loan, report, loan_details, help, premium

        // State to hold selected loan ID for the Details Screen
        var selectedLoanId by rememberSaveable { mutableStateOf<Long?>(null) }

        // Collected only while the lifecycle is at least STARTED, and passed to PremiumScreen to
        // decide what it shows.
        val isPremium by subscriptionManager.isPremium.collectAsStateWithLifecycle()

        // Any route string not listed here renders nothing, so new screens need both a branch and
        // a callback that sets their exact name.
        when (currentRoute) {
            "splash" -> {
                SplashScreen(onTimeout = {
                    if (authViewModel.isLoggedIn()) {
                        // A stored login sends the user straight to home while the token check and
                        // both subscription refreshes are started. The route changes without
                        // waiting for their results.
                        authViewModel.verifyToken()
                        authViewModel.refreshSubscriptionStatus()

                        subscriptionManager.refreshSubscription()
                        currentRoute = "home"
                    } else {
                        // Without a login, any cached subscription is cleared before showing
                        // login, so a previous account's premium state does not carry over.
                        subscriptionManager.clearSubscription()
                        currentRoute = "login"
                    }
                })
            }

            "login" -> {
                // A successful login refreshes subscription status on both the view model and the
                // manager before home is shown.
                LoginScreen(
                    authViewModel = authViewModel,
                    onNavigateToRegister = {
                        authViewModel.resetState()
                        currentRoute = "register"
                    },
                    onLoginSuccess = {
                        authViewModel.refreshSubscriptionStatus()
                        subscriptionManager.refreshSubscription()
                        currentRoute = "home"
                    }
                )
            }

            "register" -> {
                // Both callbacks reset auth state and go to login. Registering therefore never
                // logs the user in directly.
                RegisterScreen(
                    onNavigateToLogin = {
                        authViewModel.resetState()
                        currentRoute = "login"
                    },
                    onRegisterSuccess = {
                        authViewModel.resetState()
                        currentRoute = "login"
                    },
                    authViewModel = authViewModel
                )
            }

            "home" -> {
                // There is no navigation back stack, so the view-model store owner is the activity
                // itself. This branch, add_loan and loan_details all receive the same
                // LoanViewModel instance.
                val loanViewModel: LoanViewModel = hiltViewModel()
                val settingsViewModel: SettingsViewModel = viewModel()

                // Logout clears the subscription first, then logs out, resets auth state, drops
                // the selected loan id and returns to login.
                HomeScreen(
                    loanViewModel = loanViewModel,
                    settingsViewModel = settingsViewModel,
                    subscriptionManager = subscriptionManager,

                    onLogout = {
                        subscriptionManager.clearSubscription() // Clear data on logout
                        authViewModel.logout()
                        authViewModel.resetState()
                        selectedLoanId = null
                        currentRoute = "login"
                    },
                    onNavigateToAddLoan = { currentRoute = "add_loan" },
                    onNavigateToReport = { currentRoute = "report" },
                    onNavigateToDetails = { loanId ->
                        selectedLoanId = loanId
                        currentRoute = "loan_details"
                    },
                    onNavigateToHelp = { currentRoute = "help" },
                    onNavigateToPremium = { currentRoute = "premium" }
                )
            }

            "premium" -> {
                // Held with plain remember, so the flag is lost when the user leaves the premium
                // route or the activity is recreated.
                var isPurchasing by remember { mutableStateOf(false) }
                // The purchase flow needs an activity. If the composition context is not a
                // ComponentActivity, the else branch only shows a toast.
                val activity = context as? ComponentActivity

                PremiumScreen(
                    onBack = {
                        // بستن اسکرین و رفتن به خانه
                        subscriptionManager.refreshSubscription()
                        authViewModel.refreshSubscriptionStatus()
                        // بازگشت به خانه
                        currentRoute = "home"
                    },
                    onActivateClick = {
                        // Check if activity available
                        if (activity != null) {
                            // The flag turns on before billing starts and is turned off in each of
                            // the three terminal callbacks: verified, verification error and
                            // purchase error.
                            isPurchasing = true

                            // Launch Billing Flow
                            billingHelper.launchPurchaseFlow(
                                activity = activity,
                                onPurchaseSuccess = { token ->
                                    // Success! Send token to backend
                                    subscriptionManager.savePurchaseToken(token)
                                    subscriptionManager.refreshSubscription()
                                    authViewModel.verifyPurchase(
                                        purchaseToken = token,
                                        sku = "premium_monthly",
                                        onSuccess = { _ ->
                                            isPurchasing = false
                                            subscriptionManager.refreshSubscription()
                                            authViewModel.refreshSubscriptionStatus()

                                            Toast.makeText(activity, "اشتراک ویژه شما با موفقیت در سیستم فعال شد.", Toast.LENGTH_LONG).show()
                                        },
                                        onError = { errorMsg ->
                                            isPurchasing = false
                                            Toast.makeText(
                                                activity,
                                                "خرید انجام شد اما تأیید آن در سرور با خطا مواجه شد: $errorMsg",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    )
                                },
                                onPurchaseError = { errorMsg ->
                                    isPurchasing = false
                                    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                                }
                            )
                        } else {
                            Toast.makeText(context, "امکان شروع فرایند پرداخت وجود ندارد.", Toast.LENGTH_SHORT).show()
                        }
                    },
                    isPremium = isPremium,
                    isPurchasing = isPurchasing,
                    onRefresh = {
                        subscriptionManager.refreshSubscription()
                        authViewModel.refreshSubscriptionStatus()
                    }
                )
            }

            "add_loan" -> {
                // Saving or backing out both return to home, which reads loans from the same
                // shared LoanViewModel.
                val loanViewModel: LoanViewModel = hiltViewModel()
                AddLoanScreen(
                    viewModel = loanViewModel,
                    onBack = { currentRoute = "home" },
                    onLoanSaved = { currentRoute = "home" }
                )
            }

            "report" -> {
                // The report screen receives the raw DAOs rather than a view model, so it reads
                // the database through them directly.
                ReportScreen(
                    loanDao = loanDao,
                    installmentDao = installmentDao,
                    onNavigateBack = { currentRoute = "home" }
                )
            }

            "loan_details" -> {
                // Details need an id set by onNavigateToDetails. If the route is "loan_details"
                // with a null id, the run block sends the user back home instead.
                selectedLoanId?.let { id ->
                    val loanViewModel: LoanViewModel = hiltViewModel()
                    LoanDetailsScreen(
                        loanId = id,
                        viewModel = loanViewModel,
                        onBackClick = { currentRoute = "home" }
                    )
                } ?: run {
                    // Setting state during composition triggers another recomposition, which then
                    // renders the home branch.
                    currentRoute = "home"
                }
            }

            "help" -> {
                // Help only offers a way back to home.
                HelpScreen(
                    onNavigateBack = { currentRoute = "home" }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so the injected fields exist before setContent's lambdas and onResume use
        // them.
        super.onCreate(savedInstanceState)
        //-- درخواست مجوز اعلانات:
        requestNotificationPermission()

        // Lock state lives above the router, so a locked app never composes MainNavigation or any
        // of its screens.
        setContent {
            accountingappTheme {
                // --- متغیر کنترل کننده صفحه قفل ---
                var isUnlocked by remember {
                    // بررسی اسکن (اگر فعال بود -> قفل)
                    val prefs = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    // Held with remember, not rememberSaveable. A recreated activity reads the
                    // preference again and, if biometric is enabled, starts locked again. For
                    // example, "biometric_enabled" true gives isUnlocked false, and the lock
                    // screen shows.
                    val enabled = prefs.getBoolean("biometric_enabled", false)
                    mutableStateOf(!enabled)
                }
                // -------------------------------------

                // 1. ViewModel اصلی (دسترسی به توکن و لاگین)
                // نکته: این باید اینجا باشه تا در MainNavigation هم دسترس باشه
                val authViewModel: AuthViewModel = hiltViewModel()

                // --- جادوی چک کردن دوره‌ای مجوز ---
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) starts one coroutine when this content enters
                    // composition and cancels it when the content leaves, which ends the loop.
                    while (isActive) {
                        // ۱. فقط اگه کاربر توکن داره و در اپ فعاله چک کن
                        if (authViewModel.isLoggedIn()) {
                            // ۲. دستور دانلود مجوز تازه
                            subscriptionManager.refreshSubscription()
                            // Logged-out users are skipped, but the loop still sleeps and checks
                            // again. Logging in later therefore takes effect within at most one
                            // five-minute interval.
                            authViewModel.refreshSubscriptionStatus()
                        }

                        // ۳. استراحت (توقف) به مدت ۵ دقیقه (300,000 میلی‌ثانیه)
                        delay(5 * 60 * 1000L)
                    }
                }
                // ---------------------------------------------------

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Once onAuthenticated sets isUnlocked to true, the app stays unlocked until
                    // the activity is recreated.
                    if (!isUnlocked) {
                        // حالت ۱: قفل اسکن فعال است (کل اپ مخفی شود)
                        BiometricLockScreen(
                            onAuthenticated = {
                                // فقط پس از تأیید هویت در BiometricPrompt صدا زده می‌شود
                                isUnlocked = true
                            },
                            onExit = {
                                finish() // بستن کامل اپلیکیشن
                            }
                        )
                    } else {
                        // حالت ۲: اسکن غیرفعال (پرش به مسیر استاندارد)
                        // نمایش صفحات لاگین، هوم و...
                        MainNavigation(authViewModel = authViewModel)
                    }
                }
            }
        }
    }

    /**
     * Release happens before super.onDestroy, while the activity is still valid.
     */
    override fun onDestroy() {
        billingHelper.release()
        super.onDestroy()
    }

    /**
     * Runs after onCreate and on every return to the foreground. Unlike the timed loop, this
     * refresh does not check whether the user is logged in.
     */
    override fun onResume() {
        super.onResume()
        subscriptionManager.refreshSubscription()
    }
}
