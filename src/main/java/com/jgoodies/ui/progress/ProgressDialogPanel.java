/*
 * Displays the progress of a ProgressTask and receives its updates by registering itself as the
 * task's progress listener. The task drives start, setMessage, setDetail, setProgress, setRange
 * and reset. setDetail also refreshes the elapsed and remaining time label, and setProgress may
 * rewrite the root frame's title with a percentage. The Cancel button reaches confirmCancel
 * through CancelAction and requestCancel. confirmCancel pauses the task while a confirmation
 * dialog is open, then pushes startTime forward so that pause is not counted as elapsed time.
 */
package com.jgoodies.ui.progress;

import com.jgoodies.application.Application;
import com.jgoodies.f.r;
import com.jgoodies.model.progress.ProgressListener;
import com.jgoodies.model.task.ProgressTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Shows a header, labels with the task status and time statistics,
 * a progress bar and a {@code Cancel} button.
 * <p>
 * The {@code Cancel} button pauses the task and asks for confirmation.
 * If confirmed, the task is cancelled, otherwise it is resumed.
 */
public final class ProgressDialogPanel extends JPanel implements ProgressListener {

    /**
     * Shared by all instances. It supplies the header texts, the header icon and the title of the
     * confirmation dialog.
     */
    private static final com.jgoodies.application.ResourceMap resources = Application.getResourceMap(ProgressDialogPanel.class);

    private final ProgressTask task;

    private int progressValue;
    /**
     * Last even percentage handed to the frame title, so the title is only rewritten when that
     * value changes. start() resets it to 0.
     */
    private int lastPercent;
    /**
     * Start of timing in milliseconds. start() sets it, and confirmCancel moves it forward by the
     * length of each pause.
     */
    private long startTime;
    /**
     * Time of the last time-label refresh, used to limit refreshes to one per 500 ms.
     */
    private long lastUpdate;
    /**
     * True from start() until reset(). The time estimate is only computed while it is set.
     */
    private boolean running;

    private JLabel messageCaptionLabel;
    private JLabel detailCaptionLabel;
    private JLabel timeCaptionLabel;
    private JLabel progressCaptionLabel;
    private JProgressBar progressBar;
    private JLabel messageLabel;
    private JLabel detailValueLabel;
    private JLabel timeValueLabel;




    /**
     * The listener is registered at once, but the labels and bar only exist after build(). Call
     * build() before the task reports anything, or the callbacks dereference null fields.
     */
    public ProgressDialogPanel(ProgressTask task) {
        super(new BorderLayout());
        this.task = task;
        task.setProgressListener(this);
    }


    private void initComponents() {
        messageCaptionLabel = createLabel(strings[6]);
        detailCaptionLabel = createLabel(strings[7]);
        timeCaptionLabel = createLabel(strings[4]);
        progressCaptionLabel = createLabel(strings[8]);
        progressBar = new JProgressBar();
        messageLabel = createLabel(strings[5]);
        detailValueLabel = createLabel("");
        timeValueLabel = createLabel("");
    }


    /**
     * initComponents must run first because both createDetailsPanel and the listener callbacks use
     * the fields it fills.
     */
    public void build() {
        initComponents();
        add(createHeader(), BorderLayout.NORTH);
        add(createDetailsPanel(), BorderLayout.CENTER);
    }


    private JComponent createHeader() {
        return new HeaderPanel(strings[21], resources.getString(strings[19], resources
                .getString(strings[20])), resources.getIcon(strings[18]), null);
    }


    private JComponent createDetailsPanel() {

        com.jgoodies.d.c.h layout = new com.jgoodies.d.c.h(strings[17], strings[16]);
        layout.b(new int[][] {{ 1, 3, 5, 7 }});

        com.jgoodies.d.a.d builder = new com.jgoodies.d.a.d(layout, new com.jgoodies.uifextras.e.c(false));
        builder.o();
        com.jgoodies.d.c.b cc = new com.jgoodies.d.c.b();

        // Labels and their values
        builder.a(messageCaptionLabel, cc.a(1, 1));
        builder.a(messageLabel, cc.a(3, 1));
        builder.a(detailCaptionLabel, cc.a(1, 3));
        builder.a(detailValueLabel, cc.a(3, 3));
        builder.a(timeCaptionLabel, cc.a(1, 5));
        builder.a(timeValueLabel, cc.a(3, 5));
        builder.a(progressCaptionLabel, cc.a(1, 7));
        // The 2-pixel top inset applies to the progress bar only. It is reset right after because
        // cc is reused for the button panel.
        cc.p = new Insets(2, 0, 0, 0);
        builder.a(progressBar, cc.a(3, 7));
        cc.p = new Insets(0, 0, 0, 0);

        builder.a(createButtonPanel(), cc.a(1, 9, 3, strings[15]));
        return builder.n();
    }


    private JComponent createButtonPanel() {
        com.jgoodies.d.a.c builder = new com.jgoodies.d.a.c();
        builder.a(createCancelButton());
        builder.a(false);
        return builder.b();
    }


    private JButton createCancelButton() {
        com.jgoodies.f.d.j button = new com.jgoodies.f.d.j(
                new CancelAction(this));
        button.a(com.jgoodies.f.j.f.e);
        return button;
    }


    /**
     * Static entry point for CancelAction in the same package, since confirmCancel is private.
     */
    static void requestCancel(ProgressDialogPanel source) {
        source.confirmCancel();
    }


    private void confirmCancel() {
        // Taken before pausing, so the whole time the modal dialog is open is later removed from
        // the elapsed time.
        long stopWatchStart = System.currentTimeMillis();

        task.pause();
        int selection = JOptionPane.showConfirmDialog(this,
                strings[2], resources.getString(strings[3]),
                JOptionPane.YES_NO_OPTION);
        if (selection == JOptionPane.YES_OPTION) {
            task.cancel();
            if (ProgressCounter.count != 0) {
                task.resume();
            }
        } else {
            // Any answer other than YES resumes the task, including closing the dialog, which
            // returns CLOSED_OPTION.
            task.resume();
        }

        // The time spent in the dialog does not count as elapsed time
        startTime += (System.currentTimeMillis() - stopWatchStart);
    }


    // Progress listener callbacks *********************************************

    public void start() {
        // Starts the clock for a new run and clears the three value labels. With running set,
        // setDetail may show timing again.
        startTime = System.currentTimeMillis();
        messageLabel.setText("");
        detailValueLabel.setText("");
        timeValueLabel.setText("");
        running = true;
        lastPercent = 0;
    }


    public void reset() {
        // Clearing running stops time updates until the next start(). The detail and time labels
        // keep their last text.
        progressBar.setValue(0);
        messageLabel.setText("");
        running = false;
    }


    public void setMessage(String message) {
        messageLabel.setText(message);
    }


    public void setDetail(String detail) {
        detailValueLabel.setText(detail);
        // Timing is refreshed only from detail updates, so a task that never sets a detail never
        // shows elapsed or remaining time.
        updateTimeEstimate();
    }


    public void setProgress(int value) {
        progressValue = value;
        progressBar.setValue(value);
        // The title uses the bar's percent complete, which depends on the range set through
        // setRange.
        updateFrameTitle();
    }


    public void setRange(int min, int max) {
        progressBar.setMinimum(min);
        progressBar.setMaximum(max);
    }


    private void updateFrameTitle() {
        // Requires JOptionPane's shared root frame to be of type r, because the cast throws
        // ClassCastException otherwise.
        r frame = (r) JOptionPane.getRootFrame();
        boolean iconified = frame.getState() == Frame.ICONIFIED;
        int value = (int) (progressBar.getPercentComplete() * 100.0);
        // Rounds down to an even number, so the title changes at most every 2 percent: 37 becomes
        // 36 and 99 becomes 98.
        int percent = value / 2 * 2;
        if (percent != lastPercent) {
            // Gets the percentage text only while iconified, otherwise an empty text. The title is
            // only rewritten when the even percent changes, so iconifying or restoring the frame
            // shows up at the next 2-percent step.
            frame.a(iconified ? String.valueOf(percent) + strings[9]
                    : "");
            lastPercent = percent;
        }
    }


    private void updateTimeEstimate() {
        if (!running) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        // Shows nothing during the first second, then refreshes at most once per 500 ms.
        if (elapsedTime < 1000L) {
            return;
        }
        if ((currentTime - lastUpdate) < 500L) {
            return;
        }

        // Elapsed time always appears. Remaining time is added only once more than 20 s have
        // passed and more than 20 percent is done. Example: 30000 ms elapsed at 0.25 gives 30000 *
        // 0.75 / 0.25 = 90000 ms remaining.
        String remainingTimeString = strings[1] + formatDuration(elapsedTime);
        double fractionComplete = progressBar.getPercentComplete();
        if ((fractionComplete > 0.2) && (elapsedTime > 20000L)) {
            double fractionRemaining = 1.0 - fractionComplete;
            long remainingTime = Math
                    .round((elapsedTime * fractionRemaining) / fractionComplete);
            remainingTimeString += strings[0] + formatDuration(remainingTime);
        }
        timeValueLabel.setText(remainingTimeString);
        lastUpdate = currentTime;
    }


    /**
     * Formats the specified duration in milliseconds as hours and padded
     * minutes if hours are positive, otherwise as minutes and padded seconds
     * if minutes are positive, otherwise as seconds, each followed by a
     * unit text.
     */
    private String formatDuration(long time) {
        final long second = 1000;

        // Example: 3725000 ms becomes 3725 s. That gives seconds 5, then 62 minutes, so minutes 2,
        // then hours 1, and the hours branch returns 1, a colon, the padded 2 and the hours unit.
        time = time / second;
        long seconds = time % 60;
        time = (time - seconds) / 60;
        long minutes = time % 60;
        time = (time - minutes) / 60;
        int hours = (int) time;

        if (hours > 0) {
            return String.valueOf(hours) + ':' + pad((int) minutes)
                    + strings[12];
        }
        if (minutes > 0) {
            return String.valueOf(minutes) + ':' + pad((int) seconds)
                    + strings[14];
        }
        return String.valueOf(seconds) + strings[13];
    }


    private String pad(int value) {
        String pad = (value >= 10) ? "" : "";
        return pad + String.valueOf(value);
    }


    /**
     * Creates and returns a black label with the given text.
     * 
     * @return the label
     */
    private JLabel createLabel(String text) {
        return com.jgoodies.uifextras.g.j.a(text, Color.BLACK);
    }

private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

private static char[] decodeChars (String s) { char[] c = s.toCharArray(); if (c.length == 1) {c[0] ^= 7;}return c; }

private static String decodeString (char[] c) { for (int i = 0, m = c.length; i < m; i++) {c[i] ^= (i % 5 == 0) ? 72 : (i % 5 == 1) ? 25 : (i % 5 == 2) ? 74 : (i % 5 == 3) ? 87 : 7; } return new String(c).intern();  }
}
