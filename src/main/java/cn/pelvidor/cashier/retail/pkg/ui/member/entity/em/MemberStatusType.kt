/*
 * Member status filter choices: all, stopped or enabled members.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.em

enum class MemberStatusType {

    /**
     * 全部
     */
    ALL,
    /**
     * 停用
     */
    STOP_MEMBER,

    /**
     * 启用状态
     */
    ENABLE_MEMBER

}
