package jalvivo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Escribe niveles chicos para las pruebas, los lee con LevelParser y busca sus entidades.
 */
class Niveles {

	static LevelParser leer(int ancho, int alto, String... elementos) throws IOException {
		File f = File.createTempFile("nivel", ".xml");
		f.deleteOnExit();
		// Lowercase root element, with tiles of 64.
		Files.writeString(f.toPath(), "<nivel ancho=\"" + ancho + "\" alto=\"" + alto
				+ "\" tile=\"64\">" + String.join("", elementos) + "</nivel>");
		return new LevelParser(f.getPath());
	}

	/** Un elemento de 64 por 64, visible y colisionable; extra da pares nombre, valor. */
	static String e(String tipo, int x, int y, Object... extra) {
		String s = "<" + tipo + "><posx>" + x + "</posx><posy>" + y + "</posy><ancho>64</ancho>"
				+ "<alto>64</alto><z>0</z><visible>true</visible><colisionable>true</colisionable>";
		// extra must hold an even count; an odd one throws ArrayIndexOutOfBoundsException on the
		// missing value.
		for (int i = 0; i < extra.length; i += 2)
			s += "<" + extra[i] + ">" + extra[i + 1] + "</" + extra[i] + ">";
		return s + "</" + tipo + ">";
	}

	/** Bloques fijos en las columnas desde..hasta, a la altura y. */
	static String fijos(int desde, int hasta, int y) {
		String s = "";
		for (int c = desde; c <= hasta; c++)
			s += e("fijos", c * 64, y);
		return s;
	}

	static <T> List<T> todos(Nivel n, Class<T> clase) {
		List<T> out = new ArrayList<>();
		// Results follow the grid's order, cell by cell.
		for (ArrayList[] columna : n.getMatriz())
			for (ArrayList celda : columna)
				for (Object o : celda)
					if (clase.isInstance(o))
						out.add(clase.cast(o));
		return out;
	}

	static void correr(Nivel n, int veces) {
		for (int i = 0; i < veces; i++)
			n.actualizarNivel();
	}
}
