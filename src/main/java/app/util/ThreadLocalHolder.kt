package app.util

/**
 * 스레드 로컬 빈 관리
 */
object ThreadLocalHolder {

    // 기본 슬롯 인덱스
    const val DEFAULT_SLOT = 0

    init {
        // 4개의 스레드 로컬 슬롯 생성
        Array(4) { ThreadLocal<Any>() }
    }
}
