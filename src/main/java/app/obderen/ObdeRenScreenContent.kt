package app.obderen

import N.i0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import content.PageSwitchContent
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.onboarding.OnboardingPage
import signInSignUp.SignInSignUpHandler
import app.features.signin.SignInNavigationCallbacks
import state.ViewStateHolder
import app.compose.widgets.LoadingViewKt

/**
 * Body of the intro purchase flow. Each section's visibility is an equality test of
 * pageState.value against one OnboardingPage constant, so at most one section is visible at a
 * time.
 */
internal class ObdeRenScreenContent(
    private val pageState: MutableState<OnboardingPage>,
    private val context: Context,
    private val showPremium: Boolean,
    private val completed: MutableState<Boolean>,
    private val actions: SignInNavigationCallbacks,
    private val theme: SignInSignUpHandler,
    private val questionState: i0_2,
    private val sessionSource: Y8.H_2,
    private val personalState: i0_2,
    private val quizResult: ViewStateHolder,
    private val viewModel: IntroPremiumNewViewModel,
    private val onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only a masked value of exactly 2 allows skipping. For example, changedFlags 2 skips when
        // the composer allows it, while 3 or 10 force the body to run.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // One cross-faded section per onboarding page; only the current page is visible
        w.B_2.a(pageState.value == OnboardingPage.WELCOME, null, null, "",
            V.c_2.b(composer, 1044145713, WelcomePageContent(pageState, completed, actions, theme)), composer, 27648, 6)
        // Every section reads pageState.value. A page value with no matching entry shows no
        // section; only the loading indicator below remains.
        w.B_2.a(pageState.value == OnboardingPage.USER_RATING_DESC, null, null, "",
            V.c_2.b(composer, -2042069464, UserRatingDescContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.UNIVERSITY_RESEARCH, null, null, "",
            V.c_2.b(composer, 1416102889, UniversityResearchContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.SESSION_ELIMINATED_PER_YEAR, null, null, "",
            V.c_2.b(composer, 579307946, SessionEliminatedPerYearContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.AGE_PAGE_1, null, null, "",
            V.c_2.b(composer, -257486997, AgePageOneContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.HOW_OFTEN_PAGE_2, null, null, "",
            V.c_2.b(composer, -1094281940, HowOftenPageTwoContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.GOOD_NEWS, null, null, "",
            V.c_2.b(composer, -1931076883, GoodNewsContent(pageState)), composer, 27648, 6)
        // This page reuses IntroPageSwitchContent with kind 0, its quiz-page branch. Any other
        // kind would take a click-modifier branch and cast pageState to the wrong type.
        w.B_2.a(pageState.value == OnboardingPage.HAVE_SEX_PAGE_3, null, null, "",
            V.c_2.b(composer, 1527095470, IntroPageSwitchContent(pageState, 0)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.FANTASIZE_PAGE_4, null, null, "",
            V.c_2.b(composer, 690300527, FantasizePageFourContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.GENDER_PAGE_5, null, null, "",
            V.c_2.b(composer, -146494416, GenderPageFiveContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.CUSTOMER_SUPPORT_CHATBOT, null, null, "",
            V.c_2.b(composer, 2125550062, CustomerSupportChatbotContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.STRUGGLE_PAGE_6, null, null, "",
            V.c_2.b(composer, 1288755119, PageSwitchContent(pageState, 1)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.RESOURCES_DESCRIPTION, null, null, "",
            V.c_2.b(composer, 451960176, ResourcesDescriptionContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.EMOTIONAL_PAGE_7, null, null, "",
            V.c_2.b(composer, -384834767, EmotionalPageSevenContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.COMMUNITY_DESCRIPTION, null, null, "",
            V.c_2.b(composer, -1221629710, CommunityDescriptionContent(pageState)), composer, 27648, 6)
        // These three pages share sessionSource. The two question pages get separate state
        // holders, questionState and personalState.
        w.B_2.a(pageState.value == OnboardingPage.QUESTION_FOR_FLOW2, null, null, "",
            V.c_2.b(composer, -2058424653, PremiumSessionContent(pageState, questionState, sessionSource)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.PERSONALIZED_INFO, null, null, "",
            V.c_2.b(composer, 1399747700, PremiumDataContent(pageState, personalState, sessionSource)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.BLOCK_UNLIMITED_WEBSITES, null, null, "",
            V.c_2.b(composer, 562952757, BlockUnlimitedWebsitesContent(pageState, sessionSource)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.QUIZ_COMPLETE_PAGE, null, null, "",
            V.c_2.b(composer, -273842186, QuizCompletePageContent(pageState)), composer, 27648, 6)
        // The quiz result page is the only one given quizResult.
        w.B_2.a(pageState.value == OnboardingPage.QUIZ_RESULT, null, null, "",
            V.c_2.b(composer, -1110637129, PremiumPurchaseContent(pageState, quizResult)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.GOOD_NEWS_NEW, null, null, "",
            V.c_2.b(composer, 1954710605, GoodNewsNewContent(pageState)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.PORN_IS_DRUG, null, null, "",
            V.c_2.b(composer, 1117915662, PornIsDrugContent(pageState)), composer, 27648, 6)
        // EmpowerYourselfContent gets an explicit 0 alongside pageState, unlike most pages, which
        // take only pageState.
        w.B_2.a(pageState.value == OnboardingPage.EMPOWER_YOURSELF_PAGE, null, null, "",
            V.c_2.b(composer, 281120719, EmpowerYourselfContent(pageState, 0)), composer, 27648, 6)
        // Both purchase pages share viewModel and onPlanSelected, so a plan chosen on either page
        // reaches the same callback. The second page renders through PremiumPlanDialogContent.
        w.B_2.a(pageState.value == OnboardingPage.PURCHASE_PREMIUM_FIRST_PAGE, null, null, "",
            V.c_2.b(composer, -555674224, PurchasePremiumFirstPageContent(viewModel, pageState, onPlanSelected, context)), composer, 27648, 6)
        w.B_2.a(pageState.value == OnboardingPage.PURCHASE_PREMIUM_SECOND_PAGE, null, null, "",
            V.c_2.b(composer, -1392469167, PremiumPlanDialogContent(viewModel, onPlanSelected, context)), composer, 27648, 6)
        // Emitted after every section and outside any page condition, so its state depends only on
        // showPremium and not on the current page.
        LoadingViewKt.LoadingIndicator(context, showPremium, null, 0L, null, composer, 8, 28)

    }

}
