/*
 * Tests for the Ex3Thread window, started through its main method; setup keeps whichever frame is
 * visible as the app under test. They check the title and close operation, the dot's steady
 * movement, that painting draws a red dot, pass wrapping and that starting again keeps the thread.
 * Teardown stops the animation thread and disposes the frame.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Ex3ThreadTest {

	private Ex3Thread app;

	@Before
	public void open() {
		Ex3Thread.main( new String[0] );
		for ( Frame frame : Frame.getFrames() ) {
			if ( frame.isVisible() ) {
				this.app = (Ex3Thread) frame;
			}
		}
	}

	@After
	public void close() throws Exception {
		this.stop();
		this.app.dispose();
	}

	private void stop() throws Exception {
		// Keeps the reference before nulling the field so the thread can still be joined; the
		// empty invokeAndWait returns only once earlier queued Swing events have run.
		Thread thread = this.app.fThread;
		this.app.fThread = null;
		if ( thread != null ) {
			thread.join();
		}
		SwingUtilities.invokeAndWait( () -> { } );
	}

	@Test
	public void mainShowsWindowAndMovesDot() throws Exception {
		assertEquals( "Example 3!", this.app.getTitle() );
		assertEquals( JFrame.EXIT_ON_CLOSE, this.app.getDefaultCloseOperation() );
		int last = this.app.x;
		for ( int i = 0; i < 20; i++ ) {
			Thread.sleep( 50 );
			int x = this.app.x;
			// Each 50 ms sample sees x either unchanged or one 3-pixel step further.
			assertTrue( x == last || x == last + 3 );
			last = x;
		}
		assertTrue( last > 10 );
	}

	@Test
	public void paintDrawsRedDot() throws Exception {
		this.stop();
		Point at = this.app.getContentPane().getComponent( 0 ).getLocationOnScreen();
		at.translate( this.app.x + 2, 27 );
		Robot robot = new Robot();
		// Confirms the pixel is not already red, so red afterwards comes from paint.
		assertNotEquals( Color.red, robot.getPixelColor( at.x, at.y ) );
		this.app.paint();
		Toolkit.getDefaultToolkit().sync();
		assertEquals( Color.red, robot.getPixelColor( at.x, at.y ) );
	}

	@Test
	public void isDoneWrapsAfterCounts() throws Exception {
		this.stop();
		// Two passes below COUNTS: the first endPass leaves x alone, the second wraps passes to 0
		// and resets x to 10.
		this.app.passes = this.app.COUNTS - 2;
		this.app.x = 40;
		this.app.endPass();
		assertFalse( this.app.isDone() );
		assertEquals( 40, this.app.x );
		this.app.endPass();
		assertTrue( this.app.isDone() );
		assertEquals( 0, this.app.passes );
		assertEquals( 10, this.app.x );
	}

	@Test
	public void startAgainKeepsThread() {
		Thread thread = this.app.fThread;
		this.app.start();
		assertSame( thread, this.app.fThread );
	}
}
