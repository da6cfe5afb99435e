// Stand-in for Fabric Answers (not served by any registry here): an event of a kind Answers knows.
package com.crashlytics.android.answers;

public abstract class PredefinedEvent<T extends PredefinedEvent> extends AnswersEvent<T> {
}
