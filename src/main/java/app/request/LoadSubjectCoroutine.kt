package app.request

import app.api.ChatStreamRepository
import api.FetchSubjectBlock
import kotlinx.coroutines.Dispatchers

suspend fun LoadSubjectCoroutine(
    repository: ChatStreamRepository,
    token: String,
    api: ApiRepository
  ) {

    val events = fa.i_2.n(s4.a0_2(FetchSubjectBlock(repository, token, null)), Dispatchers.IO)
    // ErrorActions gets 6 and ResponseFlow gets 7; the history load passes 2 to both.
    val handled = ki.r_2(ki.p_2(SubjectStartAction(api, null), events), ErrorActions(api, null, 6))
    val flow = fa.i_2.n(ResponseFlow(handled, api, 7), Dispatchers.IO)
    val collector = SubjectCollector(api)
    flow.collect(collector)
}
