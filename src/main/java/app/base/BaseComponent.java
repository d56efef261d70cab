/*
 * Abstract base that inherits everything from AIMessageDao and declares no members of its own.
 */
package app.base;

import dao.AIMessageDao;

public abstract class BaseComponent extends AIMessageDao {
}
