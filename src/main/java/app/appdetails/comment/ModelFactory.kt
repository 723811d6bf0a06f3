/*
 * Singleton factory whose every call builds a fresh AppRepo rather than reusing one.
 */
package app.appdetails.comment

import app.repo.AppRepo

class ModelFactory private constructor(): Function0<AppRepo> {
    companion object {
        val instance: ModelFactory = ModelFactory()
    }
    override fun invoke(): AppRepo {
        return AppRepo()
    }
}
