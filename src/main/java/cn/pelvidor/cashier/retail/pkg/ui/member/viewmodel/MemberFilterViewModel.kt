/*
 * Holds the single-choice option lists of a member filter, member status and member level, in
 * MemberFilterState. The init methods build each list and mark entries selected from an optional
 * default value. The select and reset methods map over the lists already in state, so they only
 * have an effect after the matching init has run. Each change replaces the list in state with new
 * copies instead of mutating the old one.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberStatusType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberFilterState
import com.airbnb.mvrx.MavericksViewModel

class MemberFilterViewModel(initialState: MemberFilterState) : MavericksViewModel<MemberFilterState>(initialState) {

    fun initMemberFilterMemberStatusList(defaultValue: String? = null) {
        val memberStatusList = mutableListOf(
            MemberQueryBean(
                "全部",
                "0",
                MemberStatusType.ALL
            ),
            MemberQueryBean(
                "启用中",
                "1",
                MemberStatusType.ENABLE_MEMBER
            ),
            MemberQueryBean(
                "未启用",
                "2",
                MemberStatusType.STOP_MEMBER
            ),
        )
        // Without a given value, the enabled status is preselected
        val defaultMemberStatus = if (defaultValue.isNullOrEmpty()) "1" else defaultValue
        // An entry is selected only when its value equals the default, so "2" selects the third
        // entry, and an unmatched value such as "5" leaves none selected.
        memberStatusList.forEachIndexed { index, memberStatus ->
            memberStatusList[index] = memberStatus.copy(isSelect = memberStatus.value == defaultMemberStatus)
        }
        setState { copy(filerMemberStatusList = memberStatusList) }
    }


    fun initMemberFilterMemberLevelList(
        levels: List<MemberLevel>?,
        defaultValue: String? = null
    ) {
        // The "all" entry has a null value, so it is picked only when no default is given.
        val memberLevelList = mutableListOf(
            MemberQueryBean(
                "全部",
                null,
                MemberStatusType.ALL,
                isSelect = defaultValue.isNullOrEmpty(),
            )
        )
        memberLevelList.also {
            // Level entries carry the level as a string and no type. With null levels the list
            // holds only "all".
            levels?.forEach { memberLevel ->
                it.add(
                    MemberQueryBean(
                        memberLevel.levelName ?: "",
                        memberLevel.level.toString(),
                        null,
                        isSelect = memberLevel.level.toString() == defaultValue
                    )
                )
            }
        }
        setState { copy(filterMemberLevelList = memberLevelList) }
    }

    fun setSelectMemberFilterMemberStatus(position: Int) {
        // Exactly the entry at the position is selected. A position outside the list clears every
        // selection.
        setState {
            copy(
                filerMemberStatusList = filerMemberStatusList.mapIndexed { index, memberQueryBean ->
                    memberQueryBean.copy(isSelect = position == index)
                }.toMutableList()
            )
        }
    }

    fun setSelectMemberFilterMemberLevel(position: Int) {
        setState {
            val copy = filterMemberLevelList.mapIndexed { index, memberLevel ->
                memberLevel.copy(isSelect = position == index)
            }.toMutableList()
            this.copy(
                filterMemberLevelList = copy
            )
        }
    }

    /**
     * Reset picks entries by type, not position. Level entries have a null type, so only "all"
     * stays selected, and the status list returns to the enabled entry that init preselects.
     */
    fun resetMemberFilterSelection() {
        setState {
            this.copy(
                filerMemberStatusList = filerMemberStatusList.map { memberQueryBean ->
                    memberQueryBean.copy(isSelect = memberQueryBean.type == MemberStatusType.ENABLE_MEMBER)
                }.toMutableList(),
                filterMemberLevelList = filterMemberLevelList.map { memberQueryBean ->
                    memberQueryBean.copy(isSelect = memberQueryBean.type == MemberStatusType.ALL)
                }.toMutableList(),
            )
        }
    }
}
