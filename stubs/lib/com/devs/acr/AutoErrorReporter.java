// Stand-in for the auto crash reporter library (com.devs.acr, not served by any registry here): only
// the members this app calls, written from its callers. Nothing is e-mailed from here: the report is
// kept in the app's files as the mail it would be.
package com.devs.acr;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;

/**
 * Keeps a report of an uncaught exception: once started, a crash writes the addressees, the subject
 * and the stack trace to files/crash-report.txt, then goes on to the handler that was there before.
 */
public class AutoErrorReporter implements Thread.UncaughtExceptionHandler {

    private final Application app;
    private String[] emailAddresses = new String[0];
    private String emailSubject = "";
    private Thread.UncaughtExceptionHandler previousHandler;

    private AutoErrorReporter(Application app) {
        this.app = app;
    }

    /** Returns a reporter for this application. */
    public static AutoErrorReporter get(Application app) {
        return new AutoErrorReporter(app);
    }

    /** Sets who the report is for. */
    public AutoErrorReporter setEmailAddresses(String... addresses) {
        emailAddresses = addresses;
        return this;
    }

    /** Sets the report's subject line. */
    public AutoErrorReporter setEmailSubject(String subject) {
        emailSubject = subject;
        return this;
    }

    /** Installs this reporter as the default handler of uncaught exceptions. */
    public void start() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(app.getFilesDir(), "crash-report.txt")))) {
            out.println("To: " + Arrays.toString(emailAddresses));
            out.println("Subject: " + emailSubject);
            out.println("Date: " + new Date());
            out.println("Thread: " + thread.getName());
            e.printStackTrace(out);
        } catch (Exception ignored) {
            // The report is lost; the crash still goes on below.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }
}
