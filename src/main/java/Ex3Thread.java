/*
 * Animates a red dot stepping rightwards across a window's panel from a background thread that the
 * constructor starts. Each pass sleeps 100 ms, moves x by 3 and draws the dot straight onto the
 * panel. Then endPass waits 200 ms and asks for a repaint, and isDone returns x to 10 after 50
 * passes.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Ex3Thread extends JFrame implements Runnable {

	private JPanel aPanel;

	public Ex3Thread() {
		super("Example 3!");
		this.aPanel = new JPanel();

		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		this.setPreferredSize( new Dimension( 200, 100) );
		this.add( this.aPanel);
		this.pack();

		// Start the animation thread.
		this.start();

	}

	public void start() {
		// The null check keeps repeated calls from starting a second thread.
		if ( this.fThread == null ) {
			this.fThread = new Thread( this );
			this.fThread.start();
		}
	} 

	
	// The threads run method. It is dispatched by the scheduler. 
	@Override
	public void run() {
		this.passes = 0;
		while ( this.fThread != null ) {
			try {
				Thread.sleep( 100 );
				this.x += 3;
				this.paint();
			}
			catch ( InterruptedException e) {
			}
			this.endPass();
			this.isDone();
		}
	}
	
	public void endPass() {
		this.passes++;
		try {
			Thread.sleep( 200 );
			this.aPanel.repaint();
		}
		catch ( InterruptedException e) {} 
	}

	public boolean isDone() {
		boolean z = false;
		if ( this.passes == COUNTS ) {
			z = true;
			this.passes = 0;
			// After 50 passes x has grown by 150, from 10 to 160, so the dot restarts at the left.
			this.x = 10;
		}
		return z;
	}

	public void paint() {
		Graphics graphics = this.aPanel.getGraphics();
		graphics.setColor( Color.red );
		graphics.fillOval( this.x, 25, 5, 5);
		graphics.dispose();
	}

	public static void main( String[] args) {

		Ex3Thread app = new Ex3Thread();
		app.setVisible( true );
	}


	// Instance variables
	int passes = 0;
	int x = 10;
	Thread fThread;
	final int COUNTS = 50;


}
