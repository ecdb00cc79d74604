package onboarding

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "org.syretec.torlelio.features.onBoardingQuiz.onBoardingFlow1Screens.OnBoardingPremiumPageSinglePlanKt\$OnBoardingPremiumPageSinglePlan\$2", f = "OnBoardingPremiumPageSinglePlan.kt", l = [], m = "invokeSuspend")
class OnboardingSecondScreenEffect(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Every launch gets a fresh instance with arity 2, so no state is shared between runs; the
     * scope value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return OnboardingSecondScreenEffect(2, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Runs the new instance at once with a successful Unit result.
        return (create(p1, p2) as OnboardingSecondScreenEffect).invokeSuspend(Result.success(Unit))
    }

    /**
     * Completes in one step without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return Unit
    }

}
