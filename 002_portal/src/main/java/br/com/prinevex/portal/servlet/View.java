package br.com.prinevex.portal.servlet;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Representa uma View (um repsonsável por renderizar o compoenente visual da aplicação)
 *
 */
public interface View {

	/**
	 * Retorna o Content Type do arquivo gerado.
	 * 
	 * @return o Content Type
	 */
    String getContentType();

    /**
     * Renderiza a View
     * 
     * @param model
     * @param request
     * @param response
     * @throws Exception
     */
    public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception;
}
