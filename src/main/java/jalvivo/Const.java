package jalvivo;

/**
 * Esta clase contiene las constantes globales utilizadas por mas de una clase.
 */
public abstract class Const {
	// Trabajamos siempre con un directorio con las imagenes
	public static final String IMG_DIR = "imagenes/";

	// Dimensiones de la pantalla.
	public static final int ALTO_PANTALLA = 320, ANCHO_PANTALLA = 800;

	// Frames por segundo (FPS) a que queremos correr el juego.
	public static final int FPS = 40;

	// Dimensiones del cuadrado usado en la matriz del nivel.
	public static final int TAMX = 64, TAMY = 64;

	// Titulo de la ventana del juego.
	public static final String TITULO = "JalviVo v2.01";

	// Tipos de colision entre Entidades
	public static final int SINCOLISION = 0;
	/**
	 * The values are distinct bit flags, though callers here compare them by equality.
	 */
	public static final int DERECHA = 1;
	public static final int IZQUIERDA = 2;
	public static final int ARRIBA = 4;
	public static final int ABAJO = 8;

	// Maximo poder.
	public static final int MAXPODER = 3;
	// El factor que determina la velocidad de la barra sin importar el tipo de
	// jugador.
	public static final float VELBARRAX = 1.0f;
	public static final float VELBARRAY = 1.0f;
	public static final float ACELBARRAX = 0.0f;
	public static final float ACELBARRAY = 0.0f;
	/**
	 * For the bar, the maximum height is the smaller Y, since Y grows downward.
	 */
	public static final int MAXALTURABARRA = 100;
	public static final int MINALTURABARRA = 500;
	// Pos inicial
	public static final int POSINICIALX = 50;
	public static final int POSINICIALY = 400;

	// ELEMENTOS PRESENTES EN EL NIVEL
	public static final float VELX = 1.0f;
	public static final float VELY = 0.0f;
	public static final float ACELX = 0.0f;
	/**
	 * The general vertical acceleration is four times the player's initial value below.
	 */
	public static final float ACELY = 4.0f;
	public static final float HONGOVIDAVELX = 1.0f;
	public static final float ACELGRAVDESC = 1.0f; // Gravedad al descender
	/**
	 * Rising uses lighter gravity than falling, so jumps go up slowly and come down fast.
	 */
	public static final float ACELGRAVASCEN = 0.2f; // Gravedad al ascender
	public static final float PEPEVINIT = 1.0f;
	
	// Velocidad del jugador
	public static final float MARIOVELXINIT = 1.0f;
	public static final float MARIOVELYINIT = 0.0f;
	public static final float MARIOACELXINIT = 0.0f;
	public static final float MARIOACELYINIT = 1.0f;
	public static final float MARIOVELX = 7.0f;
	/**
	 * Jumps in the shown key handler use -20, and setVelY caps any speed at 15.
	 */
	public static final float MARIOVELY = 30.0f;
}
