/*
 * Builds a three-oscillator waveform editor that draws the combined wave on a 500 by 200 canvas
 * and can scroll it. start builds the controls and wires five handlers. The checkbox, radio, text
 * and menu handlers each write into the shared arrays onosc, oninv, wave, gainv and pitch and into
 * mastergain, then call PaintWave.Paint, which recomputes the samples in X and draws the first
 * 500. Typing "a" starts a PlayWave thread that redraws a 501-sample window of X at a growing
 * offset j every 5 ms. A key release clears play, joins that thread and repaints from offset 0,
 * and both drawing paths hold the gc lock while they touch the canvas.
 */
import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class s17a2041 extends Application{

	/**
	 * One screen y per sample: 100 is the center line, and 0 and 200 are the canvas edges; Paint
	 * keeps values in that range.
	 */
	public double[]X=new double[50500];
	/**
	 * Per-oscillator settings, indexed 0 to 2; pitch divides a base period of 100 samples, so
	 * pitch 2.0 gives a 50-sample period.
	 */
	public double[]gainv=new double[3];
	public double[]pitch=new double[3];
	public double mastergain=1.0;

	// play is read by the PlayWave thread, and player is the one running, so a key release can wait
	// for it to end.
	public volatile boolean play=false;
	/**
	 * Scroll offset into X used by PlayWave; the key handler resets it to 0 on start and on stop.
	 */
	public int j=0;
	public Thread player;

	/**
	 * onosc decides whether an oscillator adds to the sum, oninv flips its sign, and wave picks 0
	 * sine, 1 box or 2 saw in Paint's branches.
	 */
	public boolean[]onosc=new boolean[3];
	public boolean[]oninv=new boolean[3];
	public int[] wave=new int[3];

	//osc1ch,wave1(0sin.1box.2saw),pitch1,inverse1,gain1
	public CheckBox Osc1ch=new CheckBox("Osc1  ");
	public CheckBox Osc2ch=new CheckBox("Osc2  ");
	public CheckBox Osc3ch=new CheckBox("Osc3  ");

	public CheckBox Osc1in=new CheckBox("Inverse  ");
	public CheckBox Osc2in=new CheckBox("Inverse  ");
	public CheckBox Osc3in=new CheckBox("Inverse  ");
	
	public RadioButton osc1rb1=new RadioButton("Sine ");
	public RadioButton osc1rb2=new RadioButton("Box ");
	public RadioButton osc1rb3=new RadioButton("Saw ");
	public RadioButton osc2rb1=new RadioButton("Sine ");
	public RadioButton osc2rb2=new RadioButton("Box ");
	public RadioButton osc2rb3=new RadioButton("Saw ");
	public RadioButton osc3rb1=new RadioButton("Sine ");
	public RadioButton osc3rb2=new RadioButton("Box ");
	public RadioButton osc3rb3=new RadioButton("Saw ");

	public TextField tfgain1=new TextField("1.0");
	public TextField tfgain2=new TextField("1.0");
	public TextField tfgain3=new TextField("1.0");
	public TextField tfpitch1=new TextField("1.0");
	public TextField tfpitch2=new TextField("1.0");
	public TextField tfpitch3=new TextField("1.0");
	public TextField tfgainM=new TextField("1.0");

	/**
	 * The 500 by 200 size matches every fillRect and the center value 100 used in X.
	 */
	public Canvas cv=new Canvas(500,200);
	public GraphicsContext gc=cv.getGraphicsContext2D();

	//メイン
	public void start(Stage stage) throws Exception{

		// ルートノードR1
		// R2  キャンバスR3
		// ⊢  osc1ch+"Inverse"+"Gain"+gain1+"Pitch"+pitch1
		// ⊢  osc2ch+"Inverse"+"Gain"+gain2+"Pitch"+pitch2
		// L  osc3ch+"Inverse"+"Gain"+gain3+"Pitch"+pitch3

		// R3　canvas
		// ⊢  メニューバー
		// ⊢  gain
		// L  説明文章

		ImageView view = new ImageView("Stsynth.png");
		Label label=new Label ("┗\n ");
		Label label1=new Label ("┗\n ");
		Label label2=new Label ("┗\n ");
		Label label3= new Label("  Gain");
		Label label4=new Label("  Gain");
		Label label5=new Label("  Gain");
		Label label6=new Label(" Pitch");
		Label label7=new Label(" Pitch");
		Label label8=new Label(" Pitch");
		Label label9=new Label("「a」キーを押すと波形が流れます。\n※音は流れません。\n※あまり長時間流しっぱなしにするとバグります。");
		


		// Fills the buffer with the center value, so the wave is flat until an oscillator is
		// switched on.
		for(int i=0;i<=50400;i++)X[i]=100;
		// These initial values match the "1.0" text fields, the unchecked boxes and the
		// preselected Sine buttons.
		for(int i=0;i<=2;i++){//初期値
			gainv[i]=1.0;
			pitch[i]=1.0;
			onosc[i]=false;
			oninv[i]=false;
			wave[i]=0;
		}

		// Handlers tell controls apart only by these ids, so an id changed here must also be
		// changed in the matching handler branch.
		Osc1ch.setId("Osc1cb");
		Osc2ch.setId("Osc2cb");
		Osc3ch.setId("Osc3cb");
		Osc1in.setId("Osc1in");
		Osc2in.setId("Osc2in");
		Osc3in.setId("Osc3in");
		osc1rb1.setId("osc1sine");
		osc1rb2.setId("osc1box");
		osc1rb3.setId("osc1saw");
		osc1rb1.setSelected(true);
		// Each oscillator gets its own ToggleGroup, so only one waveform per oscillator can be
		// selected.
		ToggleGroup group=new ToggleGroup();
		osc1rb1.setToggleGroup(group);
		osc1rb2.setToggleGroup(group);
		osc1rb3.setToggleGroup(group);
		osc2rb1.setId("osc2sine");
		osc2rb2.setId("osc2box");
		osc2rb3.setId("osc2saw");
		osc2rb1.setSelected(true);
		ToggleGroup group2=new ToggleGroup();
		osc2rb1.setToggleGroup(group2);
		osc2rb2.setToggleGroup(group2);
		osc2rb3.setToggleGroup(group2);
		osc3rb1.setId("osc3sine");
		osc3rb2.setId("osc3box");
		osc3rb3.setId("osc3saw");
		osc3rb1.setSelected(true);
		ToggleGroup group3=new ToggleGroup();
		osc3rb1.setToggleGroup(group3);
		osc3rb2.setToggleGroup(group3);
		osc3rb3.setToggleGroup(group3);
		tfgain1.setId("gain1");
		tfgain2.setId("gain2");
		tfgain3.setId("gain3");
		tfpitch1.setId("pitch1");
		tfpitch2.setId("pitch2");
		tfpitch3.setId("pitch3");
		tfgainM.setId("gainm");
		//シーン作成
		MenuBar mb=new MenuBar();
		mb.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY,null,null)));
		Menu menu=new Menu("Preset");
		MenuItem item1=new MenuItem("Preset1");//1
		MenuItem item2=new MenuItem("Preset2");//2
		MenuItem item3=new MenuItem("Preset3");//3
		item1.setId("pre1");
		item2.setId("pre2");
		item3.setId("pre3");
		mb.getMenus().add(menu);
		// The items' action events reach the handler that is registered on the Menu, and that
		// handler casts the event target back to a MenuItem.
		ObservableList list1 = menu.getItems();
		list1.add(item1); // メニューアイテムを追加
		list1.add(item2); // メニューアイテムを追加
		list1.add(item3); // メニューアイテムを追加


		// Same blank canvas with a center line that Paint produces while all oscillators are off.
		gc.setFill(Color.WHITE);
		gc.fillRect(0, 0, 500, 200);
		gc.setLineWidth(1);
		gc.setStroke(Color.BLACK);
		gc.strokeLine(0, 100 , 500, 100);

		//イベントハンドル準備
		EventHandler<ActionEvent> handlerT=new CheckEventHandler();
		EventHandler<ActionEvent> handlerW=new WaveEventHandler();
		EventHandler<ActionEvent> handlerP=new TextEventHandler();
		EventHandler<KeyEvent> handlerK=new KeyEventHandler();
		EventHandler<ActionEvent> handlerMe=new MenuEventHandler();
		 
		//イベントハンドラ
		Osc1ch.addEventHandler(ActionEvent.ANY,handlerT);
		Osc2ch.addEventHandler(ActionEvent.ANY,handlerT);
		Osc3ch.addEventHandler(ActionEvent.ANY,handlerT);
		Osc1in.addEventHandler(ActionEvent.ANY,handlerT);
		Osc2in.addEventHandler(ActionEvent.ANY,handlerT);
		Osc3in.addEventHandler(ActionEvent.ANY,handlerT);
		osc1rb1.addEventHandler(ActionEvent.ANY,handlerW);
		osc1rb2.addEventHandler(ActionEvent.ANY,handlerW);
		osc1rb3.addEventHandler(ActionEvent.ANY,handlerW);
		osc2rb1.addEventHandler(ActionEvent.ANY,handlerW);
		osc2rb2.addEventHandler(ActionEvent.ANY,handlerW);
		osc2rb3.addEventHandler(ActionEvent.ANY,handlerW);
		osc3rb1.addEventHandler(ActionEvent.ANY,handlerW);
		osc3rb2.addEventHandler(ActionEvent.ANY,handlerW);
		osc3rb3.addEventHandler(ActionEvent.ANY,handlerW);
		tfgain1.addEventHandler(ActionEvent.ANY,handlerP);
		tfgain2.addEventHandler(ActionEvent.ANY,handlerP);
		tfgain3.addEventHandler(ActionEvent.ANY,handlerP);
		tfpitch1.addEventHandler(ActionEvent.ANY,handlerP);
		tfpitch2.addEventHandler(ActionEvent.ANY,handlerP);
		tfpitch3.addEventHandler(ActionEvent.ANY,handlerP);
		tfgainM.addEventHandler(ActionEvent.ANY,handlerP);
		// Registered on the stage so key events that bubble up from any focused node reach the
		// play and stop logic.
		stage.addEventHandler(KeyEvent.ANY,handlerK);
		menu.addEventHandler(ActionEvent.ANY,handlerMe);

		//ボタン配置追加
		HBox h1=new HBox();
		VBox v1=new VBox();
		HBox h2=new HBox();
		HBox h3=new HBox();
		HBox h4=new HBox();
		HBox h5=new HBox();
		HBox h6=new HBox();
		HBox h7=new HBox();
		VBox v2=new VBox();
		BorderPane b1=new BorderPane();


		b1.setTop(mb);

		ObservableList child4=h2.getChildren();
		child4.add(Osc1ch);
		child4.add(osc1rb1);
		child4.add(osc1rb2);
		child4.add(osc1rb3);

		ObservableList child5=h3.getChildren();
		child5.add(Osc2ch);
		child5.add(osc2rb1);
		child5.add(osc2rb2);
		child5.add(osc2rb3);

		ObservableList child6=h4.getChildren();
		child6.add(Osc3ch);
		child6.add(osc3rb1);
		child6.add(osc3rb2);
		child6.add(osc3rb3);

		ObservableList child7=h5.getChildren();

		child7.add(label);
		child7.add(Osc1in);
		child7.add(label3);
		child7.add(tfgain1);
		child7.add(label6);
		child7.add(tfpitch1);

		ObservableList child8=h6.getChildren();
		child8.add(label1);
		child8.add(Osc2in);
		child8.add(label4);
		child8.add(tfgain2);
		child8.add(label7);
		child8.add(tfpitch2);

		ObservableList child9=h7.getChildren();
		child9.add(label2);
		child9.add(Osc3in);
		child9.add(label5);
		child9.add(tfgain3);
		child9.add(label8);
		child9.add(tfpitch3);

		ObservableList child2=v1.getChildren();
		child2.add(h2);
		child2.add(h5);
		child2.add(h3);
		child2.add(h6);
		child2.add(h4);
		child2.add(h7);
		child2.add(view);

		ObservableList child3=v2.getChildren();
		child3.add(b1);
		child3.add(cv);
		child3.add(tfgainM);
		child3.add(label9);
		

		ObservableList child1=h1.getChildren();
		child1.add(v1);
		child1.add(v2);

 		h1.setBackground(new Background(new BackgroundFill(Color.LIGHTGREEN,null,null)));
 		h1.setPadding(new Insets(10));
 		h1.setSpacing(10);

		stage.setScene(new Scene(h1));
		stage.setTitle(" stsynth ");
		stage.show();

	}

	//波の作成
	private class PaintWave{
		/**
		 * Recomputes samples 0 to 50000 from the current settings but draws only the first 500.
		 */
		void Paint(){

			// The lock keeps a repaint and a PlayWave frame from drawing or touching the samples at
			// the same time.
			synchronized(gc){
				gc.setFill(Color.WHITE);
				gc.fillRect(0, 0, 500, 200);

				// Each sample starts at center and adds the signed contribution of every enabled
				// oscillator.
				for(int i=0;i<=50000;i++){
					X[i]=100;

					for(int nosc=0;nosc<3;nosc++){
						if(onosc[nosc]){
						if(!oninv[nosc]){
							if(wave[nosc]==0){//sin
								// With period P = 100/pitch the phase is (i - P/2 + 1)·π/(P/2) and
								// the amplitude is 30·gain; for pitch 1, i=74 gives sin(π/2), so
								// the sample is 130, below center because canvas y grows downward.
								X[i]+=gainv[nosc]*(100.0*0.3*(Math.sin((i-(100/pitch[nosc])/2+1)*Math.PI/(100/pitch[nosc]/2))));
							}
							else if(wave[nosc]==1){//box
								// For the first half of each period the sample moves up by
								// 30·gain, and for the second half it moves down; with pitch 1,
								// samples 0 to 49 are 70 and samples 50 to 99 are 130.
								if(i%(100/pitch[nosc])<(100/pitch[nosc])/2){
									X[i]-=gainv[nosc]*30.0;
								}
								else{
									X[i]+=gainv[nosc]*30.0;
								}
							}
							else if(wave[nosc]==2){//saw
								// pitch·(i mod P) rises from 0 toward 100 in each period, times
								// 3/5 gives 0 to 60, and minus 30 gives −30 to +30; with pitch 1,
								// i=75 gives 45−30=15, so the sample is 115.
								X[i] += gainv[nosc]*((pitch[nosc]*(i%(100/pitch[nosc]))/5*3)-100*0.3);
							}
						}
						else if(oninv[nosc]){
							// Same three formulas with the opposite sign: sine negates its angle,
							// box swaps its halves and saw is subtracted.
							if(wave[nosc]==0){//sin
								X[i]+=gainv[nosc]*(100.0*0.3*(Math.sin(-1*(i-(100/pitch[nosc])/2+1)*Math.PI/(100/pitch[nosc]/2))));
							}
							else if(wave[nosc]==1){//box
								if(i%(100/pitch[nosc])<(100/pitch[nosc])/2){
									X[i]+=gainv[nosc]*30.0;
								}
								else{
									X[i]-=gainv[nosc]*30.0;
								}
							}
							else if(wave[nosc]==2){//saw
								X[i] -= gainv[nosc]*((pitch[nosc]*(i%(100/pitch[nosc]))/5*3)-100*0.3);
							}
						}
						}
					}
					// Scales the distance from center, so mastergain 1.5 turns 130 into 145; the
					// clamp then holds the result inside the canvas, for example 100+3·30 with
					// gain 3.0 is 370, which is cut to 200.
					X[i]=(mastergain*(X[i]-100)+100);
					if(X[i]>=200)X[i]=200;//打ち切り
					else if(X[i]<=0)X[i]=0;//打ち切り
					// Sample 0 has no predecessor, so segments start at 1 and join each sample to
					// the previous one.
					if(i!=0&&i<=500){
							gc.setLineWidth(1);
							gc.setStroke(Color.BLACK);
							gc.strokeLine(i-1, X[i-1] , i, X[i]);//線を引く
					}
				}
			}


		}
	}
	//キーイベントデータ作成
	private class PlayWave implements Runnable{
		@Override
		public void run(){

			while(play){
				try{
					synchronized(gc){
						gc.setFill(Color.WHITE);
						gc.fillRect(0, 0, 500, 200);
						// The scroll offset wraps once it passes the product of the three pitches
						// times 1000. With all pitches at 1.0 it wraps after 1001; with Preset3
						// (1.0*4.0*0.25) it also wraps after 1001; with Preset1 (1.0*1.1*1.0) it wraps
						// after 1101. It wraps after 49500 at most, as the window then ends at X[50000],
						// the last sample that Paint fills.
						if(j>Math.min(pitch[0]*pitch[1]*pitch[2]*1000.0,50000-501))j=0;
						// Incremented before drawing, so j is at least 1 and X[i-1+j] at i=0 never
						// reads below index 0.
						j++;
						for(int i=0;i<=500;i++){
								gc.setLineWidth(1);
								gc.setStroke(Color.BLACK);
								gc.strokeLine(i-1, X[i-1+j],i,X[i+j]);
						}
					}
					// Sleeping outside the lock lets a handler's Paint take the canvas between
					// frames.
					Thread.sleep(5);
				}
				catch (InterruptedException e) {
				}
			}
		}
	}

	//キーイベント設定
	private class KeyEventHandler implements EventHandler<KeyEvent>{
		@Override
		public void handle(KeyEvent event){
			EventType type=event.getEventType();
			if(type==KeyEvent.KEY_PRESSED){
				System.out.println("キーが押されました");
			}
			if(type==KeyEvent.KEY_RELEASED){
				System.out.println("キーが離されました");
				// Any key release stops scrolling, and once the PlayWave thread has ended, the
				// repaint below draws the static wave from offset 0 again.
				play=false;
				try{
					// Blocks the event thread until PlayWave ends, which takes about one frame and
					// its sleep.
					if(player!=null)player.join();
				}
				catch (InterruptedException e) {
				}
				j=0;
				new PaintWave().Paint();
			}
			if(type==KeyEvent.KEY_TYPED){
				String str=event.getCharacter();
				System.out.println("キーがタイプされました("+str+")"+play);
				// Starting only while play is false, after a release has waited for the last one,
				// keeps a single PlayWave thread running at a time.
				if(!play&&str.equals("a")){
					j=0;
					play=true;
			 		player=new Thread(new PlayWave());
			 		player.start();
				}
			}
		}
	}

	//メニューイベント設定
	private class MenuEventHandler implements EventHandler<ActionEvent>{
		@Override
		public void handle(ActionEvent e){
			// The preset is chosen by the clicked item's id, set in start as pre1, pre2 or pre3.
			MenuItem mi=(MenuItem)e.getTarget();
			System.out.println(mi.getId());
			String id=mi.getId();
			// Each preset sets the model arrays and mastergain, then mirrors them into the text
			// fields, check boxes and radios, so a later edit of one control keeps the rest of the
			// preset.
			if(id=="pre1"){//プリセット１
				//パラメータ設定
				mastergain=1.5;
				wave[0]=2;
				gainv[0]=1.0;
				pitch[0]=1.0;
				onosc[0]=true;
				oninv[0]=false;
				wave[1]=2;
				gainv[1]=1.0;
				pitch[1]=1.1;
				onosc[1]=true;
				oninv[1]=false;
				wave[2]=0;
				gainv[2]=1.0;
				pitch[2]=1.0;
				onosc[2]=false;
				oninv[2]=false;
				//text設定
				tfgainM.setText("1.5");
				tfgain1.setText("1.0");
				tfpitch1.setText("1.0");
				tfgain2.setText("1.0");
				tfpitch2.setText("1.1");
				tfgain3.setText("1.0");
				tfpitch3.setText("1.0");
				//cb設定
				Osc1ch.setSelected(true);
				Osc2ch.setSelected(true);
				Osc3ch.setSelected(false);
				Osc1in.setSelected(false);
				Osc2in.setSelected(false);
				Osc3in.setSelected(false);
				//rb設定
				osc1rb3.setSelected(true);
				osc2rb3.setSelected(true);
				osc3rb1.setSelected(true);
			}
			else if(id=="pre2"){//プリセット２パラメータ変更
				//パラメータ設定
				mastergain=3.0;
				wave[0]=0;
				gainv[0]=1.0;
				pitch[0]=1.0;
				onosc[0]=true;
				oninv[0]=false;
				wave[1]=1;
				gainv[1]=1.0;
				pitch[1]=1.0;
				onosc[1]=true;
				oninv[1]=true;
				wave[2]=2;
				gainv[2]=1.0;
				pitch[2]=1.0;
				onosc[2]=true;
				oninv[2]=false;
				//text設定
				tfgainM.setText("3.0");
				tfgain1.setText("1.0");
				tfpitch1.setText("1.0");
				tfgain2.setText("1.0");
				tfpitch2.setText("1.0");
				tfgain3.setText("1.0");
				tfpitch3.setText("1.0");
				//cb設定
				Osc1ch.setSelected(true);
				Osc2ch.setSelected(true);
				Osc3ch.setSelected(true);
				Osc1in.setSelected(false);
				Osc2in.setSelected(true);
				Osc3in.setSelected(false);
				//rb設定
				osc1rb1.setSelected(true);
				osc2rb2.setSelected(true);
				osc3rb3.setSelected(true);
				
			}
			else if(id=="pre3"){//プリセット３パラメータ変更
				//パラメータ設定
				mastergain=1.2;
				wave[0]=2;
				gainv[0]=1.0;
				pitch[0]=1.0;
				onosc[0]=true;
				oninv[0]=false;
				wave[1]=1;
				gainv[1]=0.5;
				pitch[1]=4.0;
				onosc[1]=true;
				oninv[1]=false;
				wave[2]=0;
				gainv[2]=1.0;
				pitch[2]=0.25;
				onosc[2]=true;
				oninv[2]=false;
				//text設定
				tfgainM.setText("1.2");
				tfgain1.setText("1.0");
				tfpitch1.setText("1.0");
				tfgain2.setText("0.5");
				tfpitch2.setText("4.0");
				tfgain3.setText("1.0");
				tfpitch3.setText("0.25");
				//cb設定
				Osc1ch.setSelected(true);
				Osc2ch.setSelected(true);
				Osc3ch.setSelected(true);
				Osc1in.setSelected(false);
				Osc2in.setSelected(false);
				Osc3in.setSelected(false);
				//rb設定
				osc1rb3.setSelected(true);
				osc2rb2.setSelected(true);
				osc3rb1.setSelected(true);
			}
			// Repaints after any item, even one whose id matches no branch.
			new PaintWave().Paint();
		}
	}

	//テキストイベント設定
	private class TextEventHandler implements EventHandler<ActionEvent>{

		@Override
		public void handle(ActionEvent event){

			// The action fires when Enter is pressed in the field; text that Double.parseDouble
			// cannot read throws NumberFormatException, so nothing is stored and no repaint
			// happens.
			TextField tb=(TextField)event.getTarget();
			System.out.println(tb.getId()+"/"+tb.getText());
			if(tb.getId()=="gain1"){//gain1
					gainv[0]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="gain2"){//gain2
				gainv[1]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="gain3"){//gain3
				gainv[2]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="pitch1"){//pitch1
				// Pitch sets the period to 100/pitch samples, so 0.5 gives 200 and 4.0 gives 25.
				pitch[0]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="pitch2"){//pitch2
				pitch[1]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="pitch3"){//pitch3
				pitch[2]=Double.parseDouble(tb.getText());
			}
			else if(tb.getId()=="gainm"){//mastergain
				// Master gain scales every sample's offset from center before the clamp.
				mastergain=Double.parseDouble(tb.getText());
			}

			new PaintWave().Paint();
		}

	}

	//ラジオボタンイベント設定
	private class WaveEventHandler implements EventHandler<ActionEvent>{

		@Override
		public void handle(ActionEvent event){

			// Selecting a button in a ToggleGroup fires only that button, so one branch sets the
			// waveform for its oscillator.
			RadioButton rb=(RadioButton)event.getTarget();
			System.out.println(rb.getId());
			if(rb.getId()=="osc1sine"){//sine
				wave[0]=0;
			}
			else if(rb.getId()=="osc1box"){//box
				wave[0]=1;
			}
			else if(rb.getId()=="osc1saw"){//saw
				wave[0]=2;
			}
			else if(rb.getId()=="osc2sine"){//sine
				wave[1]=0;
			}
			else if(rb.getId()=="osc2box"){//box
				wave[1]=1;
			}
			else if(rb.getId()=="osc2saw"){//saw
				wave[1]=2;
			}
			else if(rb.getId()=="osc3sine"){//sine
				wave[2]=0;
			}
			else if(rb.getId()=="osc3box"){//box
				wave[2]=1;
			}
			else if(rb.getId()=="osc3saw"){//saw
				wave[2]=2;
			}
			new PaintWave().Paint();
		}

	}

	//イベント設定
	private class CheckEventHandler implements EventHandler<ActionEvent>{

		@Override
		public void handle(ActionEvent event){

			CheckBox cb=(CheckBox)event.getTarget();
			// Read after the click has toggled the box, so it is the new state that is copied into
			// onosc or oninv.
			boolean selected=cb.isSelected();
			System.out.println(cb.getId()+"/"+selected);
			if(cb.getId()=="Osc1cb"){//On,Off
				onosc[0]=selected;
			}
			else if(cb.getId()=="Osc2cb"){//On,Off
				onosc[1]=selected;
			}
			else if(cb.getId()=="Osc3cb"){//On,Off
				onosc[2]=selected;
			}
			else if(cb.getId()=="Osc1in"){//inv
				oninv[0]=selected;
			}
			else if(cb.getId()=="Osc2in"){//inv
				oninv[1]=selected;
			}
			else if(cb.getId()=="Osc3in"){//inv
				oninv[2]=selected;
			}
			new PaintWave().Paint();
		}
	}


	public static void main(String[] args){
		// Creates the application instance and calls start on the JavaFX application thread.
		launch(args);
	}
}
