/*
 * Supplies a fresh AppRepo on each invocation, so it can be passed wherever a repository factory
 * function is expected.
 */
package app.appdetails.comment

import app.repo.AppRepo

object ApiServiceProvider : () -> AppRepo {

    override fun invoke(): AppRepo {
        return AppRepo()
    }
}
