import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Timer;
import javax.imageio.ImageIO;

/**
 * Base of the applet: the tick timer, image loading from the jar and a double-buffered screen.
 * Drawing goes into the buffer from getG(); done() shows the finished frame.
 */
public abstract class ZApplet extends Applet implements Runnable, MouseListener {
	TaskSwitch ts = new TaskSwitch(this);
	private Timer timer = new Timer();
	private BufferedImage buffer, shown;
	private Graphics g, shownG;
	public ZApplet() {
		addMouseListener(this);
		// The host's sandbox refuses the temporary file of ImageIO's disk cache.
		ImageIO.setUseCache(false);
	}
	/**
	 * Runs ts every ms milliseconds, the first run one period from now.
	 */
	public final void timer(int ms) {
		timer.schedule(ts, ms, ms);
	}
	public final void cancel() {
		ts.cancel();
	}
	public void destroy() {
		timer.cancel();
	}
	public final Image loadImageJar(String name) {
		try {
			return ImageIO.read(getClass().getResource("/" + name));
		} catch (IOException e) {
			throw new RuntimeException(name, e);
		}
	}
	public final String str20(int n, int digits) {
		String tmp = n + "";
		while (tmp.length() < digits) tmp = "0" + tmp;
		return tmp;
	}
	public final void prepare(int w, int h) {
		buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		shown = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		g = buffer.getGraphics();
		shownG = shown.getGraphics();
	}
	public final Graphics getG() {
		return g;
	}
	public final void fresh() {
		g.setColor(Color.black);
		g.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
	}
	public final void done() {
		if (shown != null) {
			synchronized (shown) {
				shownG.drawImage(buffer, 0, 0, null);
			}
		}
	}
	public void paint(Graphics screen) {
		if (shown != null) {
			synchronized (shown) {
				screen.drawImage(shown, 0, 0, this);
			}
		}
	}
	public void update(Graphics screen) {
		paint(screen);
	}
	public final Image scale(Image img, int w, int h) {
		BufferedImage tmp = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		tmp.getGraphics().drawImage(img, 0, 0, w, h, null);
		return tmp;
	}
	public final void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
	/**
	 * The buffer is shown unscaled at the applet's corner, so its coordinates are the press's own.
	 */
	public final int getX(MouseEvent e) {
		return e.getX();
	}
	public final int getY(MouseEvent e) {
		return e.getY();
	}
	public void mouseClicked(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
	}
	public void mouseExited(MouseEvent e) {
	}
}
