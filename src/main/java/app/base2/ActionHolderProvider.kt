/*
 * Factory lambda where each invocation constructs and returns a fresh MainRepo.
 */
package app.base2

import app.repo2.MainRepo

internal val ActionHolderProvider: () -> MainRepo = { MainRepo() }
