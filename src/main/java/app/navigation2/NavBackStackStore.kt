package app.navigation2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps the back stack and the set of entries in transition as StateFlows. Writes to
 * backStackState go through stateLock, a fair lock; visibleEntriesState is written without it.
 */
abstract class NavBackStackStore {
    // 상태 동기화를 위한 ReentrantLock (재귀적 락 사용)
    val stateLock = ReentrantLock(true)
    // 내비게이션 백스택 상태
    val backStackState =
        MutableStateFlow(listOf<NavBackStackEntry>())
    // 트랜지션 중인 entry 집합
    val visibleEntriesState = MutableStateFlow(setOf<NavBackStackEntry>())
    val backStackFlow = backStackState.asStateFlow()
    // visibleEntriesState의 읽기 전용 뷰
    val visibleEntriesFlow = visibleEntriesState.asStateFlow()

    // 트랜지션 진행 여부
    var isTransitioning = false

    abstract
        fun createBackStackEntry(
        currentDestination: NavDestination,
        currentArguments: Bundle?,
    ): NavBackStackEntry

    // 트랜지션 중으로 표시한 뒤 popBackStackUpTo로 백스택에서 제거
    open fun popWithVisibility(
        backStackEntry: NavBackStackEntry,
        inclusive: Boolean,
    ) {
        // 이미 트랜지션 중이면서 백스택에 없는 entry는 무시
        if (visibleEntriesState.value.any { it === backStackEntry } &&
            backStackFlow.value.none { it === backStackEntry }
        ) return

        // 1. 해당 entry 추가
        visibleEntriesState.value = visibleEntriesState.value + backStackEntry

        val currentBackStack = backStackFlow.value
        // Finds the entry just below backStackEntry, which will be revealed by the pop. For [A, B,
        // C], popping C yields B. If backStackEntry is not in the stack, lastIndexOf gives -1, no
        // index is lower, and the result is null.
        val lastNavBackStackEntry =
            currentBackStack.findLast {
                it != backStackEntry &&
                        backStackFlow.value.lastIndexOf(
                            it,
                        ) < backStackFlow.value.lastIndexOf(backStackEntry)
            }
        if (lastNavBackStackEntry != null) {
            // 2. 그 아래에 드러날 entry 추가
            visibleEntriesState.value = visibleEntriesState.value + lastNavBackStackEntry
        }

        // 3. backStackState 업데이트
        popBackStackUpTo(backStackEntry, inclusive)
    }

    // visibleEntriesState에 추가
    open fun addToVisible(entry: NavBackStackEntry) {
        visibleEntriesState.value = visibleEntriesState.value + entry
    }
    // visibleEntriesState에서 제거
    open fun removeFromVisible(entry: NavBackStackEntry) {
        visibleEntriesState.value = visibleEntriesState.value - entry
    }

    // 현재 top entry와 새 entry를 트랜지션 중으로 표시한 뒤 백스택에 추가
    fun pushEntry(backStackEntry: NavBackStackEntry) {
        // A repeated push of an entry already visible and already on the stack does nothing.
        if (visibleEntriesState.value.any { it === backStackEntry } &&
            backStackFlow.value.any { it === backStackEntry }
        ) {
            return
        }
        val lastNavBackStackEntry =
            backStackFlow.value.lastOrNull()
        // The current top is marked visible too, so it can animate out while the new entry
        // animates in.
        if (lastNavBackStackEntry != null) {
            visibleEntriesState.value = visibleEntriesState.value + lastNavBackStackEntry
        }
        visibleEntriesState.value = visibleEntriesState.value + backStackEntry
        // backStackState 업데이트
        pushToBackStack(backStackEntry)
    }

    /**
     * 백스택 맨 위에 entry 추가
     */
    open fun pushToBackStack(backStackEntry: NavBackStackEntry) {
        stateLock.withLock {
            backStackState.value = backStackState.value + backStackEntry
        }
    }

    open fun popBackStackUpTo(
        sourceBackStackEntry: NavBackStackEntry,
        inclusive: Boolean,
    ) {
        // Keeps only the entries before the first one equal to sourceBackStackEntry. For [A, B, C]
        // with B this gives [A]. If the entry is absent, the whole stack is kept.
        stateLock.withLock {
            // 기본적으로 sourceBackStackEntry 이상을 삭제한다는 의미상으로 그 이하의 상태들만 필터해 놓고 시작한다
            val newBackStack =
                backStackState.value.takeWhile { it != sourceBackStackEntry }
            backStackState.value = newBackStack
        }
    }

    fun replaceTopEntry(backStackEntry: NavBackStackEntry) {
        return stateLock.withLock {
            // 같은 id를 가진 마지막 entry를 교체
            val currentStack =
                backStackFlow.value.toMutableList()
            // If no entry has this id, indexOfLast returns -1 and the next line throws
            // IndexOutOfBoundsException.
            val lastIndex = currentStack.indexOfLast { it.id == backStackEntry.id }
            currentStack[lastIndex] = backStackEntry
            backStackState.value = currentStack
        }
    }
}
