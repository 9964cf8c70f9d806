package app.core.client.engine.events;

import app.props.Flags;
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
import app.core.client.engine.output.listener.OutputListener;
import app.core.data.store.local.EventStore;
import app.core.logging.EventRecorder;

import java.io.File;
import java.util.ArrayList;

/**
 * The event dispatcher takes calls to fire events and dispatches the events to all matching listeners; some events are also passed to the
 * recorders
 */
public class EventDispatcher
{
	private ArrayList listeners = new ArrayList();

	private AppHost owner = null;

	// A non-zero value makes fireEventStart skip its listeners and recorders
	public static int nestingDepth = 0;

	public EventDispatcher(AppHost owner)
	{
		this.owner = owner;

		reset();
	}

	/**
	 * Reset the dispatcher, removing all listeners but the default one
	 */
	public void reset()
	{
		listeners.clear();

		// Always add the default output listener for our app
		addListener(new OutputListener(owner));
	}

	/**
	 * Add a listener to the dispatcher, unless it is already registered
	 */
	public void addListener(Object listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	/**
	 * Remove a listener from the dispatcher
	 */
	public void removeListener(Object listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Passes a report entry to the report listeners
	 */
	public void fireReport(ReportSource source, String message, ReportEntry reportEntry)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onReport(source, message, reportEntry);
			}
		}
	}

	/**
	 * Passes a test report to the report listeners
	 */
	public void fireTestReport(String message, TestReport testReport)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onTestReport(message, testReport);
			}
		}
	}

	/**
	 * Passes a message with a file to the report listeners
	 */
	public void fireFile(String message, File errorScreenFile)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onFile(message, errorScreenFile);
			}
		}
	}

	/**
	 * Passes a message to the report listeners
	 */
	public void fireMessage(String message)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onMessage(message);
			}
		}
	}

	/**
	 * Passes a message with a time to the report listeners and the recorder
	 */
	public void fireTimedMessage(ReportSource source, String message, int millis)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onTimedMessage(source, message, millis);
			}
		}
		
		// Delegate to static recorder class
		EventRecorder.recordMessage(owner.getContext(), source.toString(), message, millis);
	}

	/**
	 * Passes a message with a file to the report listeners as an error
	 */
	public void fireFileError(String message, File errorScreenFile)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onFileError(message, errorScreenFile);
			}
		}
	}

	/**
	 * Notifies the progress listeners
	 */
	public void setMaxProgress()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ProgressListener)
			{
				((ProgressListener) o).onMaxProgress();
			}
		}
	}

	/**
	 * Passes a source event to the report listeners
	 */
	public void fireSourceEvent(ReportSource source, String index)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onSourceEvent(source, index);
			}
		}
	}

	/**
	 * Shortcut for fireEventStart(description, value, null)
	 */
	public void fireEventStart(String description, int value)
	{
		fireEventStart(description, value, null);
	}

	/**
	 * Reports the start of an event to the step listeners and the recorders
	 */
	public void fireEventStart(String description, int value, Object json)
	{
		int depth = nestingDepth;
		boolean interrupted = false;
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (depth != 0)
			{
				interrupted = true;
				break;
			}
			if (o instanceof StepListener)
			{
				((StepListener) o).onStepStart(description, value, json);
			}
		}

		if (!interrupted)
		{
			EventRecorder.recordStart(owner.getContext(), description, value, json);
			EventStore.recordStart(owner.getContext(), description, value, json);
		}

		if (Flags.enabled)
		{
			depth++;
			nestingDepth = depth;
		}
	}

	/**
	 * Shortcut for fireEventEnd(description, value, null)
	 */
	public void fireEventEnd(String description, int value)
	{
		fireEventEnd(description, value, null);
	}

	/**
	 * Reports the end of an event to the step listeners and the recorder
	 */
	public void fireEventEnd(String description, int value, Object json)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof StepListener)
			{
				((StepListener) o).onStepEnd(description, value, json);
			}
		}

		EventRecorder.recordEnd(owner.getContext(), description, value, json);
	}

	/**
	 * Reports progress to the progress listeners
	 */
	public void fireProgress(String currentProgress)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ProgressListener)
			{
				((ProgressListener) o).onProgress(currentProgress);
			}
		}
	}

	/**
	 * Notifies the progress listeners
	 */
	public void fireFrameEnd()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ProgressListener)
			{
				((ProgressListener) o).onFrameEnd();
			}
		}
	}

	/**
	 * Shortcut for fireThreadState(threadId, state, null)
	 */
	public void fireThreadState(long threadId, int state)
	{
		fireThreadState(threadId, state, null);
	}

	/**
	 * Send out thread info, with an object
	 */
	public void fireThreadState(long threadId, int state, Object object)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ThreadListener)
			{
				((ThreadListener) o).onThreadState(threadId, state, object);
			}
		}
	}

	/**
	 * Shortcut for fireThreadEvent(message, threadId, state, object, null)
	 */
	public void fireThreadEvent(String message, long threadId, int state, Object object)
	{
		fireThreadEvent(message, threadId, state, object, null);
	}

	/**
	 * Used to report the status of a thread within an event
	 */
	public void fireThreadEvent(String message, long threadId, int state, Object object, Object verified)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ThreadEventListener)
			{
				((ThreadEventListener) o).onThreadEvent(message, threadId, state, object, verified);
			}
		}
	}

	/**
	 * Notifies the alert listeners
	 */
	public void fireUpdate()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof AlertListener)
			{
				((AlertListener) o).onUpdate();
			}
		}
	}

	/**
	 * Note an alert message
	 */
	public void fireAlert(String message, String serialNumber, String receivedTime, String[] alertMessages)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof AlertListener)
			{
				((AlertListener) o).onAlert(message, serialNumber, receivedTime, alertMessages);
			}
		}
	}

	/**
	 * Passes a note to the progress listeners
	 */
	public void fireProgressNote(String source)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ProgressListener)
			{
				((ProgressListener) o).onProgressNote(source);
			}
		}
	}

	/**
	 * Passes a detail message to the progress listeners
	 */
	public void fireProgressDetail(String message)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ProgressListener)
			{
				((ProgressListener) o).onProgressDetail(message);
			}
		}
	}

	/**
	 * Used to report a simple message
	 */
	public void fireText(String message)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onText(message);
			}
		}
	}

	/**
	 * Asks the report listeners to refresh
	 */
	public void fireRefresh()
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onRefresh();
			}
		}
	}

	/**
	 * Passes a change from a previous to a current value to the report listeners
	 */
	public void fireSourceChange(ReportSource source, String previousFrameFileName, String currentFrameFileName)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			Object o = listeners.get(i);
			if (o instanceof ReportListener)
			{
				((ReportListener) o).onSourceChange(source, previousFrameFileName, currentFrameFileName);
			}
		}
	}
}
