package app.core.client.engine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.AppHost;
import app.core.client.engine.events.entry.model.ReportEntry;
import app.core.client.engine.events.listener.AlertListener;
import app.core.client.engine.events.listener.ProgressListener;
import app.core.client.engine.events.listener.ReportListener;
import app.core.client.engine.events.listener.StepListener;
import app.core.client.engine.events.listener.ThreadEventListener;
import app.core.client.engine.events.listener.ThreadListener;
import app.core.client.engine.events.report.template.ReportSource;
import app.core.client.engine.events.result.test.summary.TestReport;
import app.core.data.store.local.EventStore;
import app.core.logging.EventRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    /** A listener of one type that notes the name of each call it hears. */
    static Object listener(Class<?> type, List<String> heard) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(heard, args);
            heard.add(type.getSimpleName() + "." + method.getName());
            return null;
        });
    }

    private static void fireAll(EventDispatcher d) {
        ReportSource source = new ReportSource("source");
        File file = new File("shot.png");
        d.fireReport(source, "m", new ReportEntry("entry"));
        d.fireTestReport("m", new TestReport("test"));
        d.fireFile("m", file);
        d.fireMessage("m");
        d.fireTimedMessage(source, "m", 5);
        d.fireFileError("m", file);
        d.setMaxProgress();
        d.fireSourceEvent(source, "1");
        d.fireEventStart("d", 1);
        d.fireEventEnd("d", 1);
        d.fireProgress("p");
        d.fireFrameEnd();
        d.fireThreadState(1, 2);
        d.fireThreadEvent("m", 1, 2, null);
        d.fireUpdate();
        d.fireAlert("m", "s", "t", new String[] {"a"});
        d.fireProgressNote("n");
        d.fireProgressDetail("m");
        d.fireText("m");
        d.fireRefresh();
        d.fireSourceChange(source, "a", "b");
    }

    @Test
    public void eachEventReachesTheListenersOfItsTypeOnly() {
        EventDispatcher d = new EventDispatcher(AppHost.start());
        List<String> heard = new ArrayList<String>();
        Class<?>[] types = {ReportListener.class, ProgressListener.class, StepListener.class, ThreadListener.class,
                ThreadEventListener.class, AlertListener.class};
        for (Class<?> type : types) {
            Object l = listener(type, heard);
            d.addListener(l);
            d.addListener(l);
        }
        fireAll(d);
        assertEquals("[ReportListener.onReport, ReportListener.onTestReport, ReportListener.onFile, "
                + "ReportListener.onMessage, ReportListener.onTimedMessage, ReportListener.onFileError, "
                + "ProgressListener.onMaxProgress, ReportListener.onSourceEvent, StepListener.onStepStart, "
                + "StepListener.onStepEnd, ProgressListener.onProgress, ProgressListener.onFrameEnd, "
                + "ThreadListener.onThreadState, ThreadEventListener.onThreadEvent, AlertListener.onUpdate, "
                + "AlertListener.onAlert, ProgressListener.onProgressNote, ProgressListener.onProgressDetail, "
                + "ReportListener.onText, ReportListener.onRefresh, ReportListener.onSourceChange]", heard.toString());
    }

    @Test
    public void removeAndResetLeaveOnlyTheOutputListenerWhichPrints() {
        EventDispatcher d = new EventDispatcher(AppHost.start());
        List<String> heard = new ArrayList<String>();
        Object removed = listener(ReportListener.class, heard);
        Object reset = listener(StepListener.class, heard);
        d.addListener(removed);
        d.addListener(reset);
        d.removeListener(removed);
        d.reset();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            d.fireMessage("hello there");
            d.fireEventStart("step one", 3);
        } finally {
            System.setOut(out);
        }
        assertTrue(heard.isEmpty());
        assertTrue(printed.toString(), printed.toString().contains("hello there"));
        assertTrue(printed.toString(), printed.toString().contains("step one 3"));
    }

    @Test
    public void startsEndsAndTimedMessagesAreRecorded() {
        AppHost host = AppHost.start();
        EventDispatcher d = host.getDispatcher();
        int records = EventRecorder.getRecords(host.getContext()).size();
        int starts = EventStore.getStarts(host.getContext()).size();
        d.fireEventStart("load", 7, "{}");
        d.fireEventEnd("load", 8);
        d.fireTimedMessage(new ReportSource("timer"), "tick", 40);
        List<String> recorded = EventRecorder.getRecords(host.getContext());
        assertEquals("[start load 7 {}, end load 8 null, message timer tick 40]",
                recorded.subList(records, recorded.size()).toString());
        List<EventStore.Start> stored = EventStore.getStarts(host.getContext());
        assertEquals(starts + 1, stored.size());
        assertEquals("load", stored.get(starts).description);
        assertEquals(7, stored.get(starts).value);
    }

    @Test
    public void urlEncoderShiftsAndEscapes() {
        assertNull(UrlEncoder.urlEncode(null));
        // shifted left by 129 places (4 of 5), then '%', space and control characters escaped
        assertEquals("%25ab%20c", UrlEncoder.urlEncode("ab c%"));
        assertEquals("a%0ab", UrlEncoder.urlEncode("a\nb"));
    }
}
