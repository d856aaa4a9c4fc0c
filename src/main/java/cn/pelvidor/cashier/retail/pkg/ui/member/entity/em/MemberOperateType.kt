/*
 * Lists four member operation outcomes: NONE plus three success results.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.em

enum class MemberOperateType {

    NONE,

    MEMBER_STOP_SUCCESS,

    MEMBER_OPEN_SUCCESS,

    MEMBER_EDIT_SUCCESS
}
