package app.chat

suspend fun deleteLastChatMessageCoroutine(holder: UserRepositoryHolder) {
    val myDao = holder.getDao()
    // Nothing is deleted when there is no last message or its chat_id is blank.
    myDao.getLastMessage(holder.userBeanRepository.loadUserId())?.let {
        if (!it.chat_id.isBlank()) {
            holder.getDao().delete(it)
        }
    }
}
