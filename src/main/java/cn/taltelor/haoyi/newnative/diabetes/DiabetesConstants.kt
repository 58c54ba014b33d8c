/*
 * Holds shared request codes and intent extra key names as compile-time constants in a companion
 * object, reachable without an instance.
 */
package cn.taltelor.haoyi.newnative.diabetes

class DiabetesConstants {

    companion object {

        const val REQUEST_CODE_DIABETES_HOME = 11
        const val REQUEST_CODE_DIABETES_TESTTOOL = 21
        const val EXTRA_KEY_MEMBER_ID = "member_id"
        const val EXTRA_KEY_RECORD_ID = "record_id"
        const val EXTRA_KEY_DOCTOR_ID = "doctor_id"
        const val EXTRA_KEY_MEMBERINFO = "memberInfo"

    }
}
