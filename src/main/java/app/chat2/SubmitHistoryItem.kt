package app.chat2

/**
 * SubmitHistoryItem — 提交历史条目数据包装
 */
class SubmitHistoryItem(private val owner: HistoryFragment,
                        private val item: com.mellavo.camerastudy.http.bean.HistoryItem) {

    suspend fun submit() {
        val vm = owner.getHistoryViewModel()
        val token = owner.logonRepo.loadUserToken()
        // Requests deletion of this entry's problem_id under the owner's history type, keyed by
        // loadUserToken.
        vm.dispatch(
            app.request.RequestChatHistoryDeleteOne(
                token, item.problem_id,
                owner.getQueryKey()
            )
        )
    }
}
