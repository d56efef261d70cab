package app.request

import app.api.ChatStreamRepository
import api.FetchHistoryBlock
import kotlinx.coroutines.Dispatchers

  suspend fun LoadHistoryCoroutine(
    repository: ChatStreamRepository,
    token: String,
    page: Int,
    type: Int,
    pageSize: Int,
    category: ApiRepository
  ) {
        // The parameter named repository feeds the fetch; category receives actions, errors and
        // results.
        val events = fa.i_2.n(s4.a0_2(FetchHistoryBlock(page, type, pageSize, repository, token, null)), Dispatchers.IO)
        val handled = ki.r_2(ki.p_2(HistoryStartAction(category, null), events), ErrorActions(category, null, 2))
        val flow = fa.i_2.n(ResponseFlow(handled, category, 2), Dispatchers.IO)
        // Carries page and pageSize into every result.
        val collector = HistoryCollector(category, page, pageSize)
        flow.collect(collector)
 }
