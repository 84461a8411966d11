package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.ConsultarEstoqueDelegate;
import br.com.prinevex.middleware.delegate.ConsultarRemessaEstoqueDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO;
import br.com.prinevex.portal.integration.dto.Operadora;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Representante;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaDetalheImobilizadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGrupoImobilizadoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaRepresentantesResponse;

/**
 * Each method wraps one delegate call (or builds a fixed list) between BEGIN and END warnings; END
 * is logged from finally, so it appears even when the delegate throws.
 */
public class ConsultarEstoqueSinteticoDAOImpl implements ConsultarEstoqueSinteticoDAO {

	private ConsultarEstoqueDelegate delegate;
	private ConsultarRemessaEstoqueDelegate delegateRemessa;

	/**
	 * Created on first use and then reused by every later call on this instance; the
	 * check-then-set is not synchronized, so two threads can each build their own delegate.
	 */
	private ConsultarEstoqueDelegate getDelegate() {
		if (delegate == null) {
			delegate = new ConsultarEstoqueDelegate();
		}
		return delegate;
	}

	/**
	 * Same lazy pattern as getDelegate, but for the shipment delegate that serves the materials
	 * query.
	 */
	private ConsultarRemessaEstoqueDelegate getDelegateRemessa() {
		if (delegateRemessa == null) {
			delegateRemessa = new ConsultarRemessaEstoqueDelegate();
		}
		return delegateRemessa;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#listarRepresentanteEstoque(br.com.prinevex.portal.integration.request.dto.UsuarioRequest)
	 */
	public ListaRepresentantesResponse listarRepresentanteEstoque(UsuarioRequest usuarioRequest) throws Exception {
		// Stays null until the list is built; the method never calls a delegate, so the arguments
		// only reach the log.
		ListaRepresentantesResponse response = null;
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			LoggerUtil.logWarn(getClass(), "Listar Representante Estoque.");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");

			// Both labels append the whole request object, so the text comes from
			// UsuarioRequest.toString rather than the code or user id the label names.
			log.append("\n\t - código representante [").append(usuarioRequest).append("]");
			log.append("\n\t - idUsuarioLogado [").append(usuarioRequest).append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// Fixed placeholder list of representatives
			response = new ListaRepresentantesResponse();

			// Always exactly ten entries with codes 0 to 9 and the same name, whatever the request
			// holds.
			Representante[] representanteEstoque = new Representante[10];

			Representante representantes = null;
			for (int i = 0; i < representanteEstoque.length; i++) {
				representantes = new Representante();
				representantes.setCodigo(Long.valueOf(i));
				representantes.setNome("dddd");

				representanteEstoque[i] = representantes;
			}

			// An error code of 0 with an empty description is the success shape the caller
			// receives for this list.
			response.setErrorCode(Long.valueOf("0"));
			response.setErrorDescription("");
			response.setrepresentantes(representanteEstoque);

			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarEstoqueImobilizado(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, java.lang.String)
	 */
	public ListaGrupoImobilizadoResponse consultarEstoqueImobilizado(UsuarioRequest usuarioRequest,
			Long codigoRepresentante, String tipoProduto) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Estoque Imobilizado.");

			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			// The three blocks read usuarioRequest directly, so a null request throws
			// NullPointerException before the delegate is reached, and END is still logged.
			log
					.append("\n\t - código representante [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			// Labelled as user code but appends getIdUsuario again, the same value as the line
			// above.
			log
					.append("\n\t - código Usuário [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().consultarEstoqueImobilizado(usuarioRequest,
					codigoRepresentante, tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarEstoqueMateriais(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, java.lang.String)
	 */
	public ListaProdutosResponse consultarEstoqueMateriais(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int codigoSubGrupoMaterial, String tipoProduto) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Estoque Materiais.");

			// This buffer is filled but never passed to the logger, so these parameters do not
			// reach the log.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARÂMETROS ");
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - codigoSubgrupoMaterial [").append(
					codigoSubGrupoMaterial).append("]");

			// Goes through the shipment delegate, not the stock one, unlike the other stock
			// queries in this class.
			return getDelegateRemessa()
					.consultarEstoqueMateriais(usuarioRequest,
							codigoRepresentante, codigoSubGrupoMaterial,
							tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarDetalheImobilizado(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, int, int, java.lang.String)
	 */
	public ListaDetalheImobilizadosResponse consultarDetalheImobilizado(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int statusPesquisa, int codigoModeloImobilizado,
			int tipoImobilizado, String tipoProduto) throws Exception {

		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			// BEGIN is logged twice on entry here, once before and once after the buffer is
			// created.
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consultar Detalhe Imobilizado.");

			log.append("\n\n\n PARÂMETROS ");
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - statusPesquisa [").append(statusPesquisa)
					.append("]");
			log.append("\n\t - códigoModeloImobilizado [").append(
					codigoModeloImobilizado).append("]");
			log.append("\n\t - tipoImobilizado [").append(tipoImobilizado)
					.append("]");
			log.append("\n\t - tipoProduto [").append(tipoProduto).append("]");
			LoggerUtil.logWarn(getClass(), log.toString());

			return getDelegate().consultarDetalheImobilizado(usuarioRequest,
					codigoRepresentante, statusPesquisa,
					codigoModeloImobilizado, tipoImobilizado, tipoProduto);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.prinevex.portal.integration.dao.ConsultarEstoqueSinteticoDAO#consultarDetalheTotal(br.com.prinevex.portal.integration.request.dto.UsuarioRequest, java.lang.Long, int, int)
	 */
	public ListaProdutosResponse consultarDetalheTotal(
			UsuarioRequest usuarioRequest, Long codigoRepresentante,
			int statusPesquisa, int tipoImobilizado) throws Exception {
		// Stays null until the list is built; no delegate is called, so the response does not
		// depend on the arguments.
		ListaProdutosResponse response = null;
		try {
			StringBuffer log = new StringBuffer();
			LoggerUtil.logWarn(getClass(), "BEGIN");
			LoggerUtil.logWarn(getClass(), "Consulta Detalhe Total.");

			log.append("\n\n\n PARÂMETROS ");
			log
					.append("\n\t - códigoRepresentanteLogado [")
					.append(usuarioRequest.getCodigoCliente())
					.append("]");
			log
					.append("\n\t - idUsuarioLogado [")
					.append(usuarioRequest.getIdUsuario())
					.append("]");
			log.append("\n\t - representantePesquisaCódigo [").append(
					codigoRepresentante).append("]");
			log.append("\n\t - statusPesquisa [").append(statusPesquisa)
					.append("]");
			log.append("\n\t - tipoImobilizado [").append(tipoImobilizado)
					.append("]");

			LoggerUtil.logWarn(getClass(), log.toString());

			// Fixed placeholder list of products
			response = new ListaProdutosResponse();

			// Always ten identical products with the same fixed model, series, version, carrier
			// and asset number.
			Produto[] produtosLista = new Produto[10];
			Produto produtos = null;
			Operadora operadora = null;

			for (int i = 0; i < produtosLista.length; i++) {
				produtos = new Produto();
				// A new Operadora per product, so the entries share no carrier object.
				operadora = new Operadora();

				operadora.setDescricao("operadora");

				produtos.setModeloImobilizado("modelo");
				produtos.setSerieImobilizado("2");
				produtos.setVersaoImobilizado("versão");
				produtos.setOperadora(operadora);
				produtos.setNumeroPatrimonioImobilizado("numPatr");

				produtosLista[i] = produtos;

			}

			response.setErrorCode(Long.valueOf("0"));
			response.setErrorDescription("");
			response.setProdutos(produtosLista);

			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
