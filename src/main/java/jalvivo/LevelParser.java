/*
 * Reads a level from an XML file and builds a Nivel filled with game objects. The constructor
 * parses and validates the file and finds the root element named nivel. It reads that element's
 * ancho, alto and tile attributes to create the Nivel, then walks the tree with parseTree.
 * parseTree sends each element, by its name, to a parse method. Each parse method reads its child
 * elements through parseInt, parseFloat or parseBoolean, starting every value at zero or false,
 * and adds the resulting object to the level. The player object is also kept, so getJugador can
 * return it once the constructor has finished.
 */
package jalvivo;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelParser {
	/**
	 * The level being filled. The constructor creates it before parseTree runs, and it must,
	 * because every parse method adds to it and passes it to the objects it builds.
	 */
	private Nivel nivel;
	private Document document;
	/**
	 * Set by parseJugador. It stays null if the file has no jugador element, and holds the last
	 * one if there are several, although every one of them is still added to the level.
	 */
	private Jugador jugador;

	public LevelParser(String archivo) {
		File f = new File(archivo);
		boolean errores = false;
		DocumentBuilder builder = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Validation and namespace awareness are set on the factory before newDocumentBuilder, so
		// the builder created below inherits them.
		factory.setValidating(true);
		factory.setNamespaceAware(true);
		try {
			// No se resuelven entidades externas del xml
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();
			// With DefaultHandler as error handler, warnings and validation errors are passed
			// over. Only fatal parse errors throw SAXException, which the next block turns into an
			// exit.
			builder.setErrorHandler(new DefaultHandler());
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}
		try {
			// A parse error or an unreadable file prints a message and ends the whole process
			// through System.exit(0), so no caller ever receives a half-built parser.
			document = builder.parse(f);
		} catch (SAXException se) {
			System.out.println("El nivel es invalido!");
			System.exit(0);
		} catch (IOException ioe) {
			System.out.println("Imposible encontrar el archivo del Nivel");
			System.exit(0);
		}

		// Obtenemos la raiz del arbol
		NodeList nl = document.getChildNodes();
		Node root = null;
		NamedNodeMap nivelAtt = null;
		// Only the document's top-level children are scanned. The attributes read below come from
		// the element found here.
		for (int i = 0; i < nl.getLength(); i++) {
			// The root is matched in any case of letters.
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE
					&& nl.item(i).getNodeName().toLowerCase().equals("nivel")) {
				root = nl.item(i);
				nivelAtt = root.getAttributes();
			}
		}
		// Obtenemos los atributos del nivel
		int ancho = Integer.parseInt(nivelAtt.getNamedItem("ancho")
				.getNodeValue());
		int alto = Integer
				.parseInt(nivelAtt.getNamedItem("alto").getNodeValue());
		int tile = Integer
				.parseInt(nivelAtt.getNamedItem("tile").getNodeValue());

		// iniciamos el nivel
		nivel = new Nivel(ancho, alto, tile);

		// Iniciamos recorriendo el árbol
		parseTree(root);
	}

	public Nivel getNivel() {
		return this.nivel;
	}

	// --------------------------------------------------------------------
	// -- parseTree
	// --------------------------------------------------------------------
	/**
	 * Recorre el nivel e itera por cada uno de los objetos del mismo en forma
	 * recursiva
	 * 
	 * PARAMETROS: - nodo: Nodo desde donde se moverá por los items del juego
	 * @param nodo
	 * 
	 *            VALOR DEVUELTO: - NADA
	 */
	// --------------------------------------------------------------------
	private void parseTree(Node nodo) {
		// Object elements are matched by exact lowercase name, unlike the root. Elements with any
		// other name create nothing, but they are still descended into.
		NodeList nl = nodo.getChildNodes();
		if (nl != null) {
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					// fijos and floricienta share one reader, which picks the class to create from
					// the node name.
					if (n.getNodeName() == "fijos" || n.getNodeName() == "floricienta") {
						this.parseFijos(n);
					}
					if (n.getNodeName() == "barrademadera") {
						this.parseBarra(n);
					}
					if (n.getNodeName() == "jugador") {
						this.parseJugador(n);
					}
					// Both enemy kinds share parsePepe, which chooses the class by name in the
					// same way.
					if (n.getNodeName() == "pepetortugon" || n.getNodeName() == "pepesinbolas") {
						this.parsePepe(n);
					}
					if (n.getNodeName() == "hongoenergia") {
						this.parseHongoEner(n);
					}
					if (n.getNodeName() == "moneda") {
						this.parseMoneda(n);
					}
					if (n.getNodeName() == "ladrilloenergetico") {
						this.parseLadrilloEner(n);
					}
					if (n.getNodeName() == "ladrillomonedero") {
						this.parseLadrilloMon(n);
					}
				}
				// Recursion runs for every child, matched or not. An object element nested inside
				// another element is therefore also created, and value children such as posx are
				// visited too but match no object name.
				parseTree(nl.item(i));
			}
		}
	}
	
	
	// --------------------------------------------------------------------
	// -- parse
	// --------------------------------------------------------------------
	/**
	 * Forma los objetos desde el xml hacia el nivel con sus parametros
	 * previamente cargados desde el xml
	 * 
	 * PARAMETROS: - n: Nodo desde donde se moverá por los items del juego
	 * 
	 * VALOR DEVUELTO: - NADA
	 */
	// --------------------------------------------------------------------
	
	private void parseLadrilloMon(Node n) {
		// The energia child becomes the brick's coin count. With energia 3, the brick releases
		// three coins when hit from below. With the default 0 it still releases one, because the
		// first hit drops the count to -1, which empties the brick.
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		int energia = 0;
		NodeList nl = n.getChildNodes();
		// Children may appear in any order. Whitespace text nodes match no name. A repeated child
		// overwrites the earlier value, and a missing one keeps 0 or false, so leaving out visible
		// makes the object invisible.
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "energia") {
				energia = this.parseInt(nl.item(i));
			}
		}
		// LadrilloMonedero takes alto before ancho, so the values are passed in that order.
		nivel.add(new LadrilloMonedero(posx, posy, z, alto, ancho, visible,
				colisionable, energia, nivel));
	}

	private void parseLadrilloEner(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		NodeList nl = n.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
		}
		// Here ancho is passed before alto, matching the order this constructor is called with.
		nivel.add(new LadrilloEnergetico(posx, posy, z, ancho, alto, visible,
				colisionable, nivel));
	}

	private void parseHongoEner(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		float velx = 0;
		float vely = 0;
		float acelx = 0;
		float acely = 0;
		NodeList nl = n.getChildNodes();
		// Same reading as the other objects, plus velocity and acceleration parsed as floats.
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "velx") {
				velx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "vely") {
				vely = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acelx") {
				acelx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acely") {
				acely = this.parseFloat(nl.item(i));
			}
		}
		// Size goes in as ancho then alto, followed by velocity and acceleration in x, y order.
		nivel.add(new HongoEnergia(posx, posy, z, ancho, alto, velx, vely,
				acelx, acely, visible, colisionable, nivel));
	}

	private void parseMoneda(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		NodeList nl = n.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
		}
		// Moneda's constructor takes ancho before alto, so the values are passed in that order.
		nivel.add(new Moneda(posx, posy, z, ancho, alto, visible, colisionable,
				nivel));
	}

	private void parseFijos(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		NodeList nl = n.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
		}
		// Both element names share the same children; only the class that is created differs.
		if (n.getNodeName() == "floricienta")
			nivel.add(new Floricienta(posx, posy, z, alto, ancho, visible, colisionable,
					nivel));
		else
			nivel.add(new Fijos(posx, posy, z, alto, ancho, visible, colisionable,
					nivel));
	}

	private void parseBarra(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		float velx = 0;
		float vely = 0;
		float acelx = 0;
		float acely = 0;
		int minaltura = 0;
		int maxaltura = 0;
		int minancho = 0;
		int maxancho = 0;

		NodeList nl = n.getChildNodes();
		// Besides the common children, the bar reads its movement values and four size limits.
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "velx") {
				velx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "vely") {
				vely = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acelx") {
				acelx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acely") {
				acely = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "minaltura") {
				minaltura = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "maxaltura") {
				maxaltura = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "minancho") {
				minancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "maxancho") {
				maxancho = this.parseInt(nl.item(i));
			}
		}

		// BarraDeMadera takes ancho and alto before z, and each maximum before its minimum. This
		// differs from the order the children are read, so a change to either side must keep the
		// pairs aligned.
		nivel.add(new BarraDeMadera(posx, posy, ancho, alto, z, velx, vely,
				acelx, acely, maxaltura, minaltura, maxancho, minancho,
				visible, colisionable, nivel));
	}

	public Jugador getJugador() {
		return jugador;
	}

	private void parseJugador(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		float velx = 0;
		float vely = 0;
		float acelx = 0;
		float acely = 0;
		int energia = 0;

		NodeList nl = n.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "velx") {
				velx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "vely") {
				vely = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acelx") {
				acelx = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "acely") {
				acely = this.parseFloat(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "energia") {
				energia = this.parseInt(nl.item(i));
			}
		}
		// The player is stored as well as added, so getJugador hands back the same instance that
		// the level holds.
		jugador = new Jugador(posx, posy, z, alto, ancho, velx, vely, acelx,
				acely, visible, colisionable, nivel, energia);
		nivel.add(jugador);
	}

	private void parsePepe(Node n) {
		int posx = 0;
		int posy = 0;
		int ancho = 0;
		int alto = 0;
		int z = 0;
		boolean visible = false;
		boolean colisionable = false;
		float acelx = 0;
		float acely = 0;
		int poder = 0;
		NodeList nl = n.getChildNodes();
		// No velocity or acceleration children are read for enemies, so acelx and acely keep their
		// zero starting values. The poder child is passed as the last constructor argument.
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeName() == "posx") {
				posx = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "posy") {
				posy = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "ancho") {
				ancho = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "alto") {
				alto = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "z") {
				z = this.parseInt(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "visible") {
				visible = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "colisionable") {
				colisionable = this.parseBoolean(nl.item(i));
			}
			if (nl.item(i).getNodeName() == "poder") {
				poder = this.parseInt(nl.item(i));
			}
		}

		// The exact node name decides the class; any other name that reached here would build a
		// PepeTortugon.
		if (n.getNodeName() == "pepesinbolas")
			nivel.add(new PepeSinBolas(posx, posy, z, alto, ancho, visible,
					colisionable, nivel, poder));
		else
			nivel.add(new PepeTortugon(posx, posy, z, alto, ancho, visible,
					colisionable, nivel, poder));
	}

	/**
	 * Reads the text of the element's first child, so each value element must hold text. Spaces or
	 * a decimal point make Integer.parseInt throw NumberFormatException, which is not caught here
	 * and escapes the constructor.
	 */
	private int parseInt(Node n) {
		return Integer.parseInt(n.getFirstChild().getNodeValue());
	}

	/**
	 * Float.parseFloat trims surrounding whitespace and accepts forms such as 1.5 or -2e1.
	 */
	private float parseFloat(Node n) {
		return Float.parseFloat(n.getFirstChild().getNodeValue());
	}

	private boolean parseBoolean(Node n) {
		// Only the text false, in any letter case, gives false. "FALSE" gives false, while "no",
		// "0" or " false" with a leading space all give true.
		if (n.getFirstChild().getNodeValue().toLowerCase().equals("false")) {
			return false;
		}
		return true;
	}
}
