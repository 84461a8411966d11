/*
 * Prints a fixed img tag, splits it on "/", prints each piece with its index, swaps the host piece
 * for another host and prints the rejoined string.
 */
package br.com.prinevex.portal.helper;

public class Teste {

	public static void main(String[] args) {
		String url = "<img id=\"formCadastroEdicaoSolucao:j_idt53\" src=\"http://localhost:7001/RecuperaImagemPaginaServlet?nomeImagem=2.jpg\" alt=\"\"/>";
		
		System.out.println("Antiga:" + url);
		String contexto1 = "www.exemplo.example";
		
		// Splitting on "/" removes the slashes; the join below puts them back.
		String[] teste = url.split("/");
		
		int i=0;
		for (String string : teste) {
			System.out.println((i++) + ":" + string); 
		}
		
		// Index 2 holds host and port, because the "//" after "http:" leaves an empty piece 1.
		teste[2] = contexto1;
		
		url = String.join("/", teste);
		
		System.out.println("A url certa é:" + url);

	}

}
