/*
 * Forwards login, password, registration, session and notice requests to LoginDelegate. Every
 * public method logs "BEGIN" at warn level, calls one delegate method and logs "END" from a
 * finally block, so END is written even when the delegate throws; no exception is caught. Some
 * methods map to delegate methods with different names, such as efetuarLogin to autenticarUsuario
 * and esqueciMinhaSenha to recuperarSenha. novoCadastro is the only method that reshapes its
 * input, unpacking three DTOs into separate fields; the others pass their arguments through
 * unchanged. The delegate is created lazily and shared by every method of one instance.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.LoginDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.LoginDAO;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaComunicadosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;
import br.com.prinevex.portal.integration.response.dto.UsuarioResponse;

public class LoginDAOImpl implements LoginDAO {

    /**
     * Null until getDelegate first runs; no constructor sets it.
     */
    private LoginDelegate delegate;

    /**
     * Creates the LoginDelegate on the first call and returns the same object afterwards, so one
     * DAO instance works with one delegate.
     */
    private LoginDelegate getDelegate() {

        if (this.delegate == null) {
            this.delegate = new LoginDelegate();
        }

        return delegate;
    }

    public UsuarioResponse efetuarLogin(final String usuario, final String login, final String senha,
            final String tipoUsuario, final String jSessionID) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS efetuarLogin()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - login [").append(login).append("]")
               .append("\n\t - senha [").append(senha).append("]")
               .append("\n\t - tipoUsuario [").append(tipoUsuario).append("]")
               .append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]")
               .append("\n\n");

            // The jSessionID is forwarded to autenticarUsuario with its real value, and the
            // delegate's UsuarioResponse is returned unchanged.
            return getDelegate().autenticarUsuario(usuario, login, senha, tipoUsuario, jSessionID);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public Response esqueciMinhaSenha(final String usuario, final String login, final String email) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS esqueciMinhaSenha()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - login [").append(login).append("]")
               .append("\n\t - email [").append(email).append("]")
               .append("\n\n");

            // Delegates to recuperarSenha with the three strings as given; login and email are not
            // checked here.
            return getDelegate().recuperarSenha(usuario, login, email);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    /**
     * contratante, veiculo and autorizada must all be non-null, because the getter calls below
     * throw NullPointerException otherwise; that happens after BEGIN and before the delegate runs,
     * and END is still logged.
     */
    public RespostaResponse novoCadastro(Contratante contratante, Veiculo veiculo, Pessoa autorizada) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS novoCadastro()")
               .append("\n\t - contratante [").append(contratante).append("]")
               .append("\n\t - veiculo [").append(veiculo).append("]")
               .append("\n\t - autorizada [").append(autorizada).append("]")
               .append("\n\n");

            // Ten values are sent in this order: getNome, getNumCpfCnpj, getEmail and getTelefone1
            // from contratante; getChassi, getAnoFabricacao, getCor and getPlaca from veiculo; and
            // only getNumCpfCnpj and getTelefone1 from autorizada. No other DTO field reaches the
            // delegate.
            return getDelegate().novoCadastro(contratante.getNome(), contratante.getNumCpfCnpj(),
                                              contratante.getEmail(), contratante.getTelefone1(), veiculo.getChassi(),
                                              veiculo.getAnoFabricacao(), veiculo.getCor(), veiculo.getPlaca(),
                                              autorizada.getNumCpfCnpj(), autorizada.getTelefone1());
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public Response alterarSenha(final UsuarioRequest usuarioRequest, final String usuario, final String login,
            final String senhaAtual, final String novaSenha,
            final String novaSenhaConf) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS alterarSenha()")
               .append("\n\t - usuarioRequest [").append(usuarioRequest).append("]")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - login [").append(login).append("]")
               .append("\n\t - senhaAtual [").append(senhaAtual).append("]")
               .append("\n\t - novaSenha [").append(novaSenha).append("]")
               .append("\n\t - novaSenhaConf [").append(novaSenhaConf).append("]")
               .append("\n\n");

            // All six values, including both new-password strings, are handed to the delegate;
            // this method does not compare novaSenha with novaSenhaConf.
            return getDelegate().alterarSenha(usuarioRequest, usuario, login, senhaAtual, novaSenha, novaSenhaConf);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

    public Response submeterHashSessao(final UsuarioRequest usuario, final String jSessionID) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            // The log text shows only whether jSessionID is null: a non-null id is written as
            // "****", while the real value is still sent to submeterHashSessao.
            log.append("\n\n\n PARAMETROS submeterHashSessao()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - jSessionID [").append(jSessionID == null ? "null" : "****").append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            return getDelegate().submeterHashSessao(usuario, jSessionID);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public Response submeterEmailNFe(final UsuarioRequest usuario, final String emailNFe) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS submeterEmailNFe()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\t - emailNFe [").append(emailNFe).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // emailNFe is logged and forwarded exactly as received, with no format check in this
            // method.
            return getDelegate().submeterEmailNFe(usuario, emailNFe);
        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public RespostaResponse recuperarMensagemPendenciasFinanceiras(UsuarioRequest usuario) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS recuperarMensagemPendenciasFinanceiras()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // usuario is the only input, and the delegate's RespostaResponse is returned directly.
            return getDelegate().recuperarMensagemPendenciasFinanceiras(usuario);


        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }


    public ListaComunicadosResponse recuperarComunicados(UsuarioRequest usuario) throws Exception {

        try {

            LoggerUtil.logWarn(getClass(), "BEGIN");

            StringBuffer log = new StringBuffer();

            log.append("\n\n\n PARAMETROS recuperarComunicados()")
               .append("\n\t - usuario [").append(usuario).append("]")
               .append("\n\n");

            LoggerUtil.logWarn(getClass(), log.toString());

            // The delegate's recuperarComunicados builds the ListaComunicadosResponse returned
            // here; a null usuario is logged as "null" and passed on.
            return getDelegate().recuperarComunicados(usuario);


        } finally {

            LoggerUtil.logWarn(getClass(), "END");
        }
    }

}
