/*
 * Drives the s17a2041 JavaFX synthesizer window end to end and checks its sample buffer X and its
 * per-oscillator setting arrays against hand-worked values. The toolkit is started once for the
 * class. Each test then builds a fresh app and Stage through fx, which runs code on the FX
 * application thread and waits for it, so the fields the test reads afterwards hold the handlers'
 * results. Controls are driven with fire and ActionEvent. Keys are sent as synthetic events on the
 * stage, and playback threads are counted from live stack traces.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.control.CheckBox;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the program with its own start() and uses the controls as a user does.
// Expected samples are worked by hand from the formulas in PaintWave.
public class s17a2041Test{

	/**
	 * Like Runnable, but the body may throw checked exceptions, so a test lambda can call
	 * fx-sensitive code directly.
	 */
	interface Action{ void run() throws Exception; }

	s17a2041 app;
	Stage stage;

	/**
	 * Queues the action on the FX thread and blocks up to ten seconds for it. Unwrapping
	 * ExecutionException lets a handler's own exception, such as NumberFormatException, reach the
	 * test unchanged.
	 */
	static void fx(Action a) throws Throwable{
		FutureTask<Void> task=new FutureTask<>(()->{ a.run(); return null; });
		Platform.runLater(task);
		try{ task.get(10,TimeUnit.SECONDS); }
		catch(ExecutionException e){ throw e.getCause(); }
	}

	/**
	 * Mirrors pressing Enter: the text changes first, then the field's action handler reads it.
	 */
	static void enter(TextField tf,String text){
		tf.setText(text);
		tf.fireEvent(new ActionEvent());
	}

	@BeforeAll
	static void toolkit(){
		// Platform.startup may run only once per JVM, so it sits in the static BeforeAll rather
		// than in the per-test setup.
		Platform.startup(()->{});
	}

	@BeforeEach
	void open() throws Throwable{
		fx(()->{
			app=new s17a2041();
			stage=new Stage();
			app.start(stage);
		});
	}

	@Test
	void startOpensWindowWithFlatLine(){
		assertTrue(stage.isShowing());
		assertEquals(" stsynth ",stage.getTitle());
		// The bound is inclusive, so X must hold at least 50401 samples. With no oscillator on,
		// every sample sits at the centre value 100.
		for(int i=0;i<=50400;i++)assertEquals(100,app.X[i]);
	}

	@Test
	void oscCheckboxDrawsSineAndTurnsOff() throws Throwable{
		fx(()->app.Osc1ch.fire());
		assertTrue(app.onosc[0]);
		// (i-50+1)*PI/50: a quarter period after i=49 is the peak, 30 pixels from the centre.
		assertEquals(130,app.X[74],1e-9);
		assertEquals(70,app.X[24],1e-9);
		assertEquals(130,app.X[174],1e-9);
		fx(()->app.Osc1ch.fire());
		assertFalse(app.onosc[0]);
		assertEquals(100,app.X[74],1e-9);
	}

	@Test
	void inverseMirrorsAboutCentre() throws Throwable{
		fx(()->app.Osc1ch.fire());
		double[]before=app.X.clone();
		fx(()->app.Osc1in.fire());
		assertTrue(app.oninv[0]);
		// Inverting maps v to 200 - v, a mirror about the centre; for example, the sine peak 130
		// becomes 70.
		for(int i=0;i<=500;i++)assertEquals(200-before[i],app.X[i],1e-9);
	}

	@Test
	void boxAndSawShapesAndButtonGroups() throws Throwable{
		fx(()->{
			app.Osc1ch.fire();
			app.osc1rb2.fire();
		});
		assertEquals(1,app.wave[0]);
		assertEquals(70,app.X[10],1e-9);
		assertEquals(130,app.X[60],1e-9);
		fx(()->app.osc1rb3.fire());
		// The saw climbs 0.6 per sample from the centre minus 30: X[0] = 70, X[50] = 100, X[75] =
		// 100 + 45 - 30 = 115.
		assertEquals(70,app.X[0],1e-9);
		assertEquals(100,app.X[50],1e-9);
		assertEquals(115,app.X[75],1e-9);
		// Picking a shape changes only its own oscillator's entry. Each oscillator's three radio
		// buttons form a separate group, so the other oscillators keep their first button.
		assertArrayEquals(new int[]{2,0,0},app.wave);
		assertFalse(app.osc1rb1.isSelected()||app.osc1rb2.isSelected());
		assertTrue(app.osc2rb1.isSelected()&&app.osc3rb1.isSelected());
	}

	@Test
	void gainAndPitchFieldsApplyOnEnterAndKeepOldValueOnBadText() throws Throwable{
		fx(()->{
			app.Osc1ch.fire();
			enter(app.tfgain1,"2.0");
		});
		assertEquals(2.0,app.gainv[0]);
		// Gain 2 doubles the 30-pixel swing: 100 + 2*30 = 160.
		assertEquals(160,app.X[74],1e-9);
		// Pitch 0.5 makes the period 200 samples: the peak moves to i=149.
		fx(()->enter(app.tfpitch1,"0.5"));
		assertEquals(0.5,app.pitch[0]);
		assertEquals(160,app.X[149],1e-9);
		// The trough lies half a 200-sample period before the peak: 100 - 60 = 40.
		assertEquals(40,app.X[49],1e-9);
		// Empty text fails to parse. The asserts that follow show gainv and the buffer are left as
		// they were.
		assertThrows(NumberFormatException.class,()->fx(()->enter(app.tfgain1,"")));
		assertEquals(2.0,app.gainv[0]);
		assertEquals(160,app.X[149],1e-9);
	}

	@Test
	void masterGainScalesAndClamps() throws Throwable{
		fx(()->{
			app.Osc1ch.fire();
			enter(app.tfgainM,"1.5");
		});
		assertEquals(145,app.X[74],1e-9);
		assertEquals(55,app.X[24],1e-9);
		fx(()->enter(app.tfgainM,"5.0"));
		// 1.5 multiplied by 30 gives 145, but 5.0 gives 100 ± 150, and the samples are pinned to
		// the range 0 to 200.
		assertEquals(200,app.X[74]);
		assertEquals(0,app.X[24]);
	}

	@Test
	void presetMenuSetsValuesControlsAndRepaints() throws Throwable{
		// Preset1 at i=50: saw 0 plus saw at pitch 1.1 (1.1*50*0.6-30 = 3), times 1.5.
		checkPreset(0,1.5,new int[]{2,2,0},new double[]{1,1,1},new double[]{1,1.1,1},
				new boolean[]{true,true,false},new boolean[]{false,false,false},50,104.5);
		// Preset2 at i=49: sine 0, inverse box +30, saw 49*0.6-30 = -0.6, times 3.
		checkPreset(1,3.0,new int[]{0,1,2},new double[]{1,1,1},new double[]{1,1,1},
				new boolean[]{true,true,true},new boolean[]{false,true,false},49,188.2);
		// Preset3 at i=199: saw 29.4, box (gain 0.5) +15, sine at pitch 0.25 is 0, times 1.2.
		checkPreset(2,1.2,new int[]{2,1,0},new double[]{1,0.5,1},new double[]{1,4,0.25},
				new boolean[]{true,true,true},new boolean[]{false,false,false},199,153.28);
	}

	void checkPreset(int item,double gainM,int[]wave,double[]gain,double[]pitch,boolean[]on,boolean[]inv,
			int i,double sample) throws Throwable{
		// Fires the item-th entry of the first menu. The MenuBar is found by its default style
		// class.
		fx(()->((MenuBar)stage.getScene().lookup(".menu-bar")).getMenus().get(0).getItems().get(item).fire());
		assertEquals(gainM,app.mastergain);
		assertArrayEquals(wave,app.wave);
		assertArrayEquals(gain,app.gainv);
		assertArrayEquals(pitch,app.pitch);
		assertArrayEquals(on,app.onosc);
		assertArrayEquals(inv,app.oninv);
		assertEquals(String.valueOf(gainM),app.tfgainM.getText());
		TextField[]gains={app.tfgain1,app.tfgain2,app.tfgain3};
		TextField[]pitches={app.tfpitch1,app.tfpitch2,app.tfpitch3};
		CheckBox[]ons={app.Osc1ch,app.Osc2ch,app.Osc3ch};
		CheckBox[]invs={app.Osc1in,app.Osc2in,app.Osc3in};
		RadioButton[][]waves={{app.osc1rb1,app.osc1rb2,app.osc1rb3},{app.osc2rb1,app.osc2rb2,app.osc2rb3},
				{app.osc3rb1,app.osc3rb2,app.osc3rb3}};
		for(int k=0;k<3;k++){
			// The fields must show String.valueOf of each value, for example "1.1" for pitch 1.1.
			assertEquals(String.valueOf(gain[k]),gains[k].getText());
			assertEquals(String.valueOf(pitch[k]),pitches[k].getText());
			assertEquals(on[k],ons[k].isSelected());
			assertEquals(inv[k],invs[k].isSelected());
			assertTrue(waves[k][wave[k]].isSelected());
		}
		assertEquals(sample,app.X[i],1e-9);
	}

	static KeyEvent typed(String c){
		// Only KEY_TYPED carries the character. The release event below carries KeyCode.A instead.
		return new KeyEvent(KeyEvent.KEY_TYPED,c,"",KeyCode.UNDEFINED,false,false,false,false);
	}

	static final KeyEvent RELEASED=new KeyEvent(KeyEvent.KEY_RELEASED,"","",KeyCode.A,false,false,false,false);

	// Live threads that are running PlayWave.
	static long players(){
		// A thread is counted only while one of its stack frames belongs to the nested PlayWave
		// class, so finished threads drop out.
		return Thread.getAllStackTraces().values().stream()
				.filter(s->Arrays.stream(s).anyMatch(f->f.getClassName().equals("s17a2041$PlayWave"))).count();
	}

	@Test
	void holdingAScrollsAndReleaseStops() throws Throwable{
		fx(()->stage.fireEvent(typed("b")));
		assertFalse(app.play);
		fx(()->stage.fireEvent(typed("a")));
		assertTrue(app.play);
		// Polls for up to two seconds until playback has advanced j by ten steps.
		for(int t=0;t<200&&app.j<10;t++)Thread.sleep(10);
		assertTrue(app.j>=10);
		fx(()->stage.fireEvent(RELEASED));
		assertFalse(app.play);
		// The release must have ended playback by the time its handler returns, and it also resets
		// j to 0.
		assertEquals(0,players());
		assertEquals(0,app.j);
		// A release and a new "a" at once leave a single scrolling thread.
		fx(()->{
			stage.fireEvent(typed("a"));
			stage.fireEvent(RELEASED);
			stage.fireEvent(typed("a"));
		});
		Thread.sleep(50);
		assertEquals(1,players());
		fx(()->stage.fireEvent(RELEASED));
		assertEquals(0,players());
	}

	@Test
	void scrollWrapsWithinSamplesAtHighPitch() throws Throwable{
		fx(()->{
			app.Osc1ch.fire();
			enter(app.tfpitch1,"4.0");
			enter(app.tfpitch2,"4.0");
			enter(app.tfpitch3,"4.0");
			stage.fireEvent(typed("a"));
		});
		// Stands for holding "a" some four minutes: the window nears the last painted sample.
		synchronized(app.gc){ app.j=49400; }
		for(int t=0;t<300&&app.j>=49400;t++)Thread.sleep(10);
		assertTrue(app.j<49400);
		assertEquals(1,players());
		fx(()->stage.fireEvent(RELEASED));
	}
}
