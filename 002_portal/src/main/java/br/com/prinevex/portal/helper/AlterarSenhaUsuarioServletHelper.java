/*
 * Servlet whose executeHttp is reached only through AbstractServletHelper.doGetPost, after the
 * session and page-permission checks pass. It reads acao as an integer: 1 sets the primeiroAcesso
 * request attribute, 2 reads the authorized-person form fields and sets dadosPessoaAutorizada, and
 * any other number does nothing. Both attributes are set to null.
 */
package br.com.prinevex.portal.helper;

import br.com.prinevex.portal.integration.dao.PesquisarContratosDAO;
import br.com.prinevex.portal.integration.dao.impl.PesquisarContratosDAOImpl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AlterarSenhaUsuarioServletHelper extends AbstractServletHelper {

    private static final long serialVersionUID = 2405279524960162820L;
    /**
     * Created on the first getter call and then held by the servlet instance, so requests served
     * by that instance share it.
     */
    private PesquisarContratosDAO dao;

    /**
     *
     * Método que retorna variável dao
     * 
     * @return dao
     */
    private PesquisarContratosDAO getPesquisarContratosDAO() {

        if (dao == null) {

            dao = new PesquisarContratosDAOImpl();
        }

        return dao;
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.com.prinevex.portal.helper.AbstractServletHelper#executeHttp(javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void executeHttp(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

        try {

            String acaoExecutada = req.getParameter("acao");

            // A missing or non-numeric acao makes parseInt throw NumberFormatException, which the
            // catch below handles, so no attribute is set.
            switch (Integer.parseInt(acaoExecutada)) {

            case 1:

                this.verificarPrimeiroAcesso(req);

                break;

            case 2:

                this.submeterDadosPessoaAutorizada(req);

                break;

            default:
                break;
            }
        } catch (Exception e) {
            // The exception goes to standard error and is not rethrown, so doGetPost sees a normal
            // return and logs success.
            e.printStackTrace();
        }

    }

    /**
     * Método que define o atributo de primeiro acesso na requisição
     * 
     * @param req
     * @throws Exception
     */
    private void verificarPrimeiroAcesso(HttpServletRequest req) throws Exception {

        String primeiroAcesso = null;

        // Under the servlet API, setting a null value has the same effect as removing the
        // attribute, so primeiroAcesso ends up absent from the request.
        req.setAttribute("primeiroAcesso", primeiroAcesso);

    }

    /**
     * Método que lê os valores da pessoa autorizada e define o atributo de resultado na requisição
     * 
     * @param req
     * @throws Exception
     */
    private void submeterDadosPessoaAutorizada(HttpServletRequest req) throws Exception {

        // Each of these nine values is null when its parameter is absent from the request.
        String nome = req.getParameter("nome");
        String cpf = req.getParameter("cpf");
        String email = req.getParameter("email");
        String telefoneFixo = req.getParameter("telefoneFixo");
        String chassi = req.getParameter("chassi");
        String ano = req.getParameter("ano");
        String placa = req.getParameter("placa");
        String cpfAutorizado = req.getParameter("cpfAutorizado");
        String foneAutorizado = req.getParameter("foneAutorizado");

        String dadosPessoaAutorizada = null;

        // As with primeiroAcesso, the null value leaves dadosPessoaAutorizada absent from the
        // request.
        req.setAttribute("dadosPessoaAutorizada", dadosPessoaAutorizada);

    }
}
