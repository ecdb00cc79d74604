/*
 * Lays out the onboarding pages as a run of Crossfades, each keyed on whether pageState equals one
 * OnboardingPage, then adds a LoadingIndicator. Each target is a Boolean. When pageState changes,
 * the page being left fades from true to false and the new page from false to true, and both draw
 * during the fade. The other pages stay false and emit nothing. Most pages use a small wrapper
 * class built on each recomposition and invoked with that Boolean. Each wrapper gets only the
 * state it uses, such as counters, the coroutine scope, the ReviewManager or the view model.
 */
package app.obderen

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import org.syretec.torlelio.features.obdeRenScreen.IntroPremiumNewViewModel
import org.syretec.torlelio.features.newPurchasePremiumPage.data.NewPurchasePremiumPlanDataItem
import app.onboarding.OnboardingPage
import signInSignUp.SignInSignUpHandler
import app.features.signin.SignInNavigationCallbacks
import app.compose.widgets.LoadingIndicator
import onboarding.QuizScreen

/**
 * Children are emitted in sequence with no Column or Box here, so how the pages and the indicator
 * are arranged depends on the caller's layout.
 */
@Composable
internal fun ObdeRenScreenContent(
    pageState: MutableState<OnboardingPage>,
    context: Context,
    showPremium: Boolean,
    completed: MutableState<Boolean>,
    actions: SignInNavigationCallbacks,
    theme: SignInSignUpHandler,
    questionState: MutableIntState,
    sessionSource: CoroutineScope,
    personalState: MutableIntState,
    quizResult: ReviewManager,
    viewModel: IntroPremiumNewViewModel,
    onPlanSelected: (NewPurchasePremiumPlanDataItem?) -> Unit
) {
        // One cross-faded section per onboarding page; only the current page is visible
        Crossfade(pageState.value == OnboardingPage.WELCOME, label = "") {
            // The welcome page is the only one given completed, the sign-in callbacks and the
            // theme handler.
            PremiumSessionContent(pageState, completed, actions, theme)(it) }
        Crossfade(pageState.value == OnboardingPage.USER_RATING_DESC, label = "") {
            UserRatingDescContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.UNIVERSITY_RESEARCH, label = "") {
            UniversityResearchContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.SESSION_ELIMINATED_PER_YEAR, label = "") {
            SessionEliminatedPerYearContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.AGE_PAGE_1, label = "") {
            AgePageOneContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.HOW_OFTEN_PAGE_2, label = "") {
            HowOftenPageTwoContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.GOOD_NEWS, label = "") {
            GoodNewsContent(pageState)(it) }
        // This page reuses IntroPageSwitchContent, its quiz-page branch.
        Crossfade(pageState.value == OnboardingPage.HAVE_SEX_PAGE_3, label = "") {
            // This works because pageState matches the MutableState cast that invoke applies to
            // capture0 under the default kind.
            IntroPageSwitchContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.FANTASIZE_PAGE_4, label = "") {
            FantasizePageFourContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.GENDER_PAGE_5, label = "") {
            PremiumSlotContentA(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.CUSTOMER_SUPPORT_CHATBOT, label = "") {
            PremiumSlotContentB(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.STRUGGLE_PAGE_6, label = "") {
            // This page calls QuizScreen inline instead of through a wrapper class. The if keeps
            // it empty on the false side of the fade.
            if (it) QuizScreen(pageState) }
        Crossfade(pageState.value == OnboardingPage.RESOURCES_DESCRIPTION, label = "") {
            PremiumSlotContentC(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.EMOTIONAL_PAGE_7, label = "") {
            PremiumSlotContentD(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.COMMUNITY_DESCRIPTION, label = "") {
            PremiumSlotContentE(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.QUESTION_FOR_FLOW2, label = "") {
            // This page and the next each get their own MutableIntState plus sessionSource, so
            // their counters are held by the caller and outlast these composables.
            PremiumScreenContentA(pageState, questionState, sessionSource)(it) }
        Crossfade(pageState.value == OnboardingPage.PERSONALIZED_INFO, label = "") {
            PremiumScreenContentB(pageState, personalState, sessionSource)(it) }
        Crossfade(pageState.value == OnboardingPage.BLOCK_UNLIMITED_WEBSITES, label = "") {
            // This page gets sessionSource but no counter.
            PremiumScreenContentC(pageState, sessionSource)(it) }
        Crossfade(pageState.value == OnboardingPage.QUIZ_COMPLETE_PAGE, label = "") {
            PremiumSlotContentF(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.QUIZ_RESULT, label = "") {
            // This is the only page given the ReviewManager, which arrives under the name
            // quizResult.
            PremiumDataContent(pageState, quizResult)(it) }
        Crossfade(pageState.value == OnboardingPage.GOOD_NEWS_NEW, label = "") {
            PremiumSlotContentG(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.PORN_IS_DRUG, label = "") {
            PremiumSlotContentH(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.EMPOWER_YOURSELF_PAGE, label = "") {
            EmpowerYourselfContent(pageState)(it) }
        Crossfade(pageState.value == OnboardingPage.PURCHASE_PREMIUM_FIRST_PAGE, label = "") {
            // Both purchase pages share viewModel, onPlanSelected and context; only this first one
            // also gets pageState.
            PremiumPurchaseContent(viewModel, pageState, onPlanSelected, context)(it) }
        Crossfade(pageState.value == OnboardingPage.PURCHASE_PREMIUM_SECOND_PAGE, label = "") {
            PremiumPlanDialogContent(viewModel, onPlanSelected, context)(it) }
        // The indicator is drawn after every page, so in a parent that stacks its children it sits
        // above them. showPremium is passed straight through.
        LoadingIndicator(context, showPremium)
}
